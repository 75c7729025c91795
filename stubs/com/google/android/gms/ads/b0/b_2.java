// Stand-in for Google Mobile Ads 20.x InitializationStatus (minified `b0.b_2`); the app reads none of its members.
package com.google.android.gms.ads.b0;

public final class b_2 {
}
