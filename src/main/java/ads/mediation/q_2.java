/*
 * c_2 subclass whose constructor forwards the ten shared arguments unchanged and also keeps an
 * optional zzbdz. Its parameters carry no non-null annotations; only location, contentUrl and the
 * zzbdz are marked nullable.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbdz;

public class q_2 extends c_2 {

	@Nullable
	private final zzbdz j;

	public q_2(Context context, String bidResponse, Bundle configuration,
								  Bundle mediationExtras, boolean testMode, @Nullable Location location,
								  int taggedForChildDirectedTreatment, int maxAdContentRating,
								  @Nullable String contentUrl,
								  String watermark,
								  @Nullable zzbdz nativeAd) {
		super(context, bidResponse, configuration, mediationExtras, testMode, location,
			taggedForChildDirectedTreatment, maxAdContentRating, contentUrl, watermark);
		// May be stored as null, so any reader of j must allow for that.
		this.j = nativeAd;
	}

}
