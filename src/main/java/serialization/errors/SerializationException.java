/*
 * Base serialization error: an IllegalArgumentException with a message and an optional
 * MissingFieldException cause.
 */
package serialization.errors;

public class SerializationException extends IllegalArgumentException {
    public SerializationException(String message, MissingFieldException cause) {
        super(message, cause);
    }
}
