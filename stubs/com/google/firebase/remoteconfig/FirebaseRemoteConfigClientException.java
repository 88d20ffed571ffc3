// Stand-in for Firebase Remote Config's FirebaseRemoteConfigClientException: the backend could not be reached.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigClientException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
