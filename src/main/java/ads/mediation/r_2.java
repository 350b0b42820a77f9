/*
 * Deprecated callback interface for a MediationNativeAdapter with eight methods, each taking the
 * adapter first. d and i also pass an l1.e_2 mapper, with d adding a content string; f passes an
 * i1.a_2, and m passes an x_2 mapper.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;

@Deprecated
public interface r_2 {
    void b(@NonNull MediationNativeAdapter adapter);

    void d(@NonNull MediationNativeAdapter adapter, @NonNull l1.e_2 nativeAdMapper,
                    @NonNull String nativeAdContent);

    void f(@NonNull MediationNativeAdapter adapter, @NonNull i1.a_2 adError);

    void h(@NonNull MediationNativeAdapter adapter);

    void i(@NonNull MediationNativeAdapter adapter, @NonNull l1.e_2 nativeAdMapper);

    void k(@NonNull MediationNativeAdapter adapter);

    void m(@NonNull MediationNativeAdapter adapter, @NonNull x_2 mapper);

    void r(@NonNull MediationNativeAdapter adapter);
}
