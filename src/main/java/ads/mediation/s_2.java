/*
 * Single-method interface: a receives a non-null Android Context.
 */
package ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface s_2 {
	void a(@NonNull Context context);
}
