package serialization.errors;

import j9.l_2;

import java.util.List;

public final class MissingFieldException extends SerializationException {
    
    /**
     * The missing fields, kept exactly as the list passed in.
     */
    public final List missingFields;

    public MissingFieldException(List missingFields, String str, MissingFieldException th) {
        super(str, th);
        l_2.r(missingFields, "missingFields");
        this.missingFields = missingFields;
    }
}
