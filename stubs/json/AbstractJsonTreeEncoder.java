// Stand-in for kotlinx-serialization-json's AbstractJsonTreeEncoder (short name): its tag stack (a)
// and putElement (O).
package ia;

import java.util.ArrayList;

import kotlinx.serialization.json.JsonElement;

public abstract class c_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    public abstract void O(String key, JsonElement element);
}
