// Stand-in for firebase-encoders' DataEncoder (R8 name y4.d): writes an object as JSON.
package y4;

import java.io.IOException;
import java.io.Writer;

public interface d {
    void m(Object value, Writer writer) throws IOException;
}
