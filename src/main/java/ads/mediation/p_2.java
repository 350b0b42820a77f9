/*
 * Deprecated callback interface for a MediationInterstitialAdapter with five methods, each taking
 * the adapter first; c also takes an int error code, and l takes an i1.a_2.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface p_2 {
    @Deprecated
    void c(@NonNull MediationInterstitialAdapter adapter, int errorCode);

    void l(@NonNull MediationInterstitialAdapter adapter, @NonNull i1.a_2 adCallback);

    void n(@NonNull MediationInterstitialAdapter adapter);

    void p(@NonNull MediationInterstitialAdapter adapter);

    void s(@NonNull MediationInterstitialAdapter adapter);
}
