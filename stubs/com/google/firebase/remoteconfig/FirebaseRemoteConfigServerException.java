// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException: the server answered with an error status.
package config;

public class ServerException extends RemoteConfigException {
    public final int httpStatusCode;
    public final int code;

    public ServerException(int httpStatusCode, String message, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
        this.code = code;
    }
}
