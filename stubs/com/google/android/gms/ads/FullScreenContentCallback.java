// Stand-in for Google Mobile Ads' FullScreenContentCallback: full-screen ad events (never called here).
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
}
