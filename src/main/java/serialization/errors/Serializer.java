package serialization.errors;

import encoding.ValueEncoder;

/**
 * Write side only. The value goes out through the given encoder.
 */
public interface Serializer extends SerializerBase {
    void serialize(ValueEncoder encoder, Object value);
}
