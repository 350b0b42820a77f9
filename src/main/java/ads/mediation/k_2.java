/*
 * Deprecated callback interface for a MediationBannerAdapter with six methods, each taking the
 * adapter first; g also takes an i1.a_2, and q takes a custom event type and ad content strings.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface k_2 {
    void a(@NonNull MediationBannerAdapter adapter);

    void e(@NonNull MediationBannerAdapter adapter);

    void g(@NonNull MediationBannerAdapter adapter, @NonNull i1.a_2 adError);

    void j(@NonNull MediationBannerAdapter adapter);

    void o(@NonNull MediationBannerAdapter adapter);

    void q(@NonNull MediationBannerAdapter adapter, @NonNull String customEventType,
                         @NonNull String adContent);
}
