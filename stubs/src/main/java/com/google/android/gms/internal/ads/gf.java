// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an engine dependency the reload handler is given.
package com.google.android.gms.internal.ads;

public class gf {
}
