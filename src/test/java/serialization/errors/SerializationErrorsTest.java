/*
 * Checks the serialization exception types: MissingFieldException keeps the very list it is given,
 * SerializationException is an IllegalArgumentException carrying a cause, and
 * UnknownFieldException builds its message from an index or takes the given text.
 */
package serialization.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The serialization error types: messages, kept field lists, causes and their argument checks. */
public class SerializationErrorsTest {

    @Test
    public void errorsCarryTheirFieldsAndMessages() {
        List<String> fields = Arrays.asList("key", "value");
        MissingFieldException cause = new MissingFieldException(fields, "Fields [key, value] are required", null);
        assertSame(fields, cause.missingFields);
        assertEquals("Fields [key, value] are required", cause.getMessage());
        SerializationException wrapped = new SerializationException("decoding failed", cause);
        assertSame(cause, wrapped.getCause());
        assertTrue(wrapped instanceof IllegalArgumentException);
        // A null field list is rejected at construction with a NullPointerException whose message
        // names missingFields.
        NullPointerException nullList = assertThrows(NullPointerException.class,
                () -> new MissingFieldException(null, "m", null));
        assertTrue(nullList.getMessage(), nullList.getMessage().contains("missingFields"));

        UnknownFieldException byIndex = new UnknownFieldException(3);
        assertEquals("An unknown field for index 3", byIndex.getMessage());
        assertTrue(byIndex instanceof SerializationException);
        assertNull(byIndex.getCause());
        assertEquals("Unexpected field", new UnknownFieldException("Unexpected field", 1).getMessage());
        // A null message throws with index 1 but is allowed with index 0, leaving the message
        // null.
        assertThrows(NullPointerException.class, () -> new UnknownFieldException(null, 1));
        assertNull(new UnknownFieldException(null, 0).getMessage());
    }
}
