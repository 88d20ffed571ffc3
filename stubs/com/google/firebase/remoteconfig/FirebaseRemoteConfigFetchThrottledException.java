// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException: fetches are throttled until a time.
package config;

public class FetchException extends RemoteConfigException {
    public final long throttleEndTimeMillis;

    public FetchException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
