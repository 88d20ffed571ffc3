package billing;

import java.io.IOException;

import parsing.Source;

/**
 * Implementations read from source and may fail with IOException.
 */
public interface Converter {
    Object convert(Source source, float factor) throws IOException;
}
