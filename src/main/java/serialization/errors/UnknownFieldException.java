package serialization.errors;

import kotlin.jvm.internal.Intrinsics;

public class UnknownFieldException extends SerializationException {
    
    public UnknownFieldException(String message, int i) {
        super(message, null);
        
        // the message is only checked for null when called with 1
        if (i == 1) {
            Intrinsics.checkNotNullParameter(message, "message");
        }
    }

    /**
     * Index-only form. It passes 0, so the constructor's i == 1 branch never runs here.
     */
    public UnknownFieldException(int index) {
        this(android.support.v4.media.d.j("An unknown field for index ", index), 0);
    }
}
