// Stand-in for an AppLovin internal type (com.applovin.impl.tl): a set of string settings.
package com.applovin.impl;

import java.util.HashMap;
import java.util.Map;

public final class tl {
    private final Map<String, String> values = new HashMap<>();

    public String get(String key, String fallback) {
        String value = values.get(key);
        return value != null ? value : fallback;
    }
}
