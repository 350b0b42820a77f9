// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the base of the
// mediation ad configurations.
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class c_2 {
    public c_2(Context context, String bidResponse, Bundle serverParameters, Bundle mediationExtras,
               boolean testMode, Location location, int taggedForChildDirectedTreatment,
               int maxAdContentRating, String contentUrl, String watermark) {
    }
}
