/*
 * Interface exposing one method, b, that returns a non-null Android View.
 */
package ads.mediation;

import android.view.View;

import androidx.annotation.NonNull;

public interface i_2 {
    @NonNull
    View b();
}
