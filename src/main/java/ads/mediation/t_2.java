/*
 * c_2 subclass with no state of its own; its constructor passes all ten arguments through to c_2.
 * The second parameter is named adId here, but it goes to the same position that the sibling
 * classes call bidResponse.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class t_2 extends c_2 {
	public t_2(@NonNull Context context, @NonNull String adId,
								 @NonNull Bundle configuration, @NonNull Bundle mediationExtras, boolean testMode,
								 @Nullable Location location, int taggedForChildDirectedTreatment, int maxAdContentRating,
								 @Nullable String contentUrl, @NonNull String watermark) {
		super(context, adId, configuration, mediationExtras, testMode, location,
			taggedForChildDirectedTreatment, maxAdContentRating, contentUrl, watermark);
	}
}
