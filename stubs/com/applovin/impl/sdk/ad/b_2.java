// Stand-in for an AppLovin synthetic lambda body (com.applovin.impl.sdk.ad.b_2): applies the function to the settings.
package com.applovin.impl.sdk.ad;

import androidx.arch.core.util.Function;

import com.applovin.impl.tl;

public final class b_2 {
    private b_2() {
    }

    @SuppressWarnings("unchecked")
    public static Object z(Function function, tl settings) {
        return function.apply(settings);
    }
}
