// Stand-in for Google Mobile Ads 20.x InitializationStatus; the app reads none of its members.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
