/*
 * Generic interface whose one method, a, accepts a non-null i1.a_2.
 */
package ads.mediation;

import androidx.annotation.NonNull;

public interface d_2<MediationAdT, MediationAdCallbackT> {
    void a(@NonNull i1.a_2 mediationAdCallback);
}
