/*
 * Interface with a single method, a, accepting a non-null Context.
 */
package ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface v_2 {
	void a(@NonNull Context context);
}
