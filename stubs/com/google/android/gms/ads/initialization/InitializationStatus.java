// Stand-in for Google Mobile Ads' InitializationStatus: the adapters' start state (none here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
