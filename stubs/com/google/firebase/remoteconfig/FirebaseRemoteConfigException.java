// Stand-in for Firebase Remote Config's FirebaseRemoteConfigException: base of its fetch errors.
package config;

import com.google.firebase.FirebaseException;

public class RemoteConfigException extends FirebaseException {
    public RemoteConfigException(String message) {
        super(message);
    }

    public RemoteConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
