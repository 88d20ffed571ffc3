// Stand-in for Firebase Remote Config's Firebase.remoteConfig getter under the name the sales page uses.
package remote;

public final class RemoteConfigProvider {
    private RemoteConfigProvider() {
    }

    public static config.RemoteConfig getInstance() {
        return config.RemoteConfig.getInstance();
    }
}
