// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a mediation adapter type.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
