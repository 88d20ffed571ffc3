// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException: the backend could not be reached.
package config;

public class ClientException extends RemoteConfigException {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
