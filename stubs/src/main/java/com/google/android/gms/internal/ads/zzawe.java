// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a cache request.
package com.google.android.gms.internal.ads;

public class zzawe {
}
