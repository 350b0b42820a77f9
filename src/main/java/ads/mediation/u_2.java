/*
 * Deprecated extension of e_2 that adds a raw Map, two booleans, an x1.d_2 and an l1.d_2.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import java.util.Map;

@Deprecated
public interface u_2 extends e_2 {
    @NonNull
    Map a();

    boolean b();

    @NonNull
    x1.d_2 c();

    boolean e();

    @Deprecated
    @NonNull
    l1.d_2 j();
}
