/*
 * Extends SerializerBase with writing a value to an Encoder.
 */
package serialization.errors;

import kotlinx.serialization.encoding.Encoder;

public interface Serializer extends SerializerBase {
    void serialize(Encoder encoder, Object value);
}
