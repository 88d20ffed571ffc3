// Stand-in for kotlinx-serialization-json's AbstractJsonTreeEncoder (package-private in the library), so it sits
// here under its simple name: its tag stack and putElement.
package json;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

public abstract class AbstractJsonTreeEncoder {
    public final ArrayList<Object> tagStack = new ArrayList<>();

    public abstract void putElement(String key, JsonElement element);
}
