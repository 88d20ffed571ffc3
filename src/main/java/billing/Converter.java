/*
 * Turns the value at a JsonReader into an object, given a float factor.
 */
package billing;

import java.io.IOException;

import com.airbnb.lottie.parser.moshi.JsonReader;

public interface Converter {
    Object convert(JsonReader source, float factor) throws IOException;
}
