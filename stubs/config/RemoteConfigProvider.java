// Stand-in for Firebase Remote Config's Firebase.remoteConfig getter under the name SelectVideoActivity uses.
package config;

public final class RemoteConfigProvider {
    private RemoteConfigProvider() {
    }

    public static RemoteConfig getRemoteConfig() {
        return RemoteConfig.getInstance();
    }
}
