// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the native ad options parcel.
package com.google.android.gms.internal.ads;

public class zzbdz {
}
