/*
 * Subclass of c_2 that forwards the ten shared request arguments to c_2 unchanged and also keeps
 * an i1.g_2 listener in a private final field. Unlike in h_2 and o_2, contentUrl is annotated
 * non-null here.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class j_2 extends c_2 {

	/**
	 * Listener supplied at construction and held by reference for the life of this object.
	 */
	private final i1.g_2 j;

	public j_2(@NonNull Context context,
								   @NonNull String bidResponse,
								   @NonNull Bundle configuration,
								   @NonNull Bundle mediationExtras,
								   boolean testMode,
								   @Nullable Location location,
								   int taggedForChildDirectedTreatment,
								   int maxAdContentRating,
								   @NonNull String contentUrl,
								   @NonNull i1.g_2 listener,
								   @NonNull String watermark) {

		// Set params for parent.
		super(context, bidResponse, configuration, mediationExtras, testMode, location,
			taggedForChildDirectedTreatment, maxAdContentRating, contentUrl, watermark);

		// Set params for class
		this.j = listener;
	}


}
