/*
 * Deprecated interface of getters: two ints, two booleans, a Date and a set of strings; u_2
 * extends it.
 */
package ads.mediation;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Set;

@Deprecated
public interface e_2 {
    int d();

    @Deprecated
    boolean f();

    @Deprecated
    @NonNull
    Date g();

    boolean h();

    @NonNull
    Set<String> i();

    @Deprecated
    int k();
}
