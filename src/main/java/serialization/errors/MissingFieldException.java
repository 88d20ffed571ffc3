/*
 * Serialization error that carries the list of missing fields, which must be non-null, along with
 * an optional message and cause.
 */
package serialization.errors;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MissingFieldException extends SerializationException {
    
    public final List missingFields;

    public MissingFieldException(List missingFields, String str, MissingFieldException th) {
        super(str, th);
        Intrinsics.checkNotNullParameter(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
