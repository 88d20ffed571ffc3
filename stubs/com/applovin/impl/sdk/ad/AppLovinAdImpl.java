// Stand-in for an AppLovin synthetic lambda body (AppLovinAdImpl.b): reads one setting with its fallback.
package com.applovin.impl.sdk.ad;

import com.applovin.impl.tl;

public final class AppLovinAdImpl {
    private AppLovinAdImpl() {
    }

    public static Object b(String key, String fallback, tl settings) {
        return settings.get(key, fallback);
    }
}
