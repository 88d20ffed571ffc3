// Stand-in for Firebase Remote Config's Firebase.remoteConfig getter (R8 name ia.n_2.k()).
package ia;

public final class n_2 {
    private n_2() {
    }

    public static y5.b_2 k() {
        return config.RemoteConfig.getInstance();
    }
}
