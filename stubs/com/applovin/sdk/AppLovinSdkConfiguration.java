// Stand-in for AppLovin's AppLovinSdkConfiguration: the configuration handed to the init listener.
package com.applovin.sdk;

public interface AppLovinSdkConfiguration {
}
