/*
 * Holds an i1.b_2 configuration and an extras Bundle, both set once in the constructor.
 */
package ads.mediation;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class l_2 {

	private final Bundle b;
	private final i1.b_2 a;

	public l_2(
		@NonNull i1.b_2 configuration,
		@NonNull Bundle extras
	){
		this.a = configuration;
		this.b = extras;
	}

}
