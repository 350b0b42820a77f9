/*
 * Another c_2 subclass with no fields or methods of its own; the constructor hands its ten
 * arguments straight to c_2 in the same order. Only location and contentUrl are annotated
 * nullable.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class o_2 extends c_2 {

	public o_2(
		@NonNull Context context,
		@NonNull String bidResponse,
		@NonNull Bundle configuration,
		@NonNull Bundle mediationExtras,
		boolean testMode,
		@Nullable Location location,
		int taggedForChildDirectedTreatment,
		int maxAdContentRating,
		@Nullable String contentUrl,
		@NonNull String watermark) {

		super(context, bidResponse, configuration, mediationExtras, testMode, location,
			taggedForChildDirectedTreatment, maxAdContentRating, contentUrl, watermark);
	}

}
