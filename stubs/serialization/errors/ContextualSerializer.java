// Stand-in for kotlinx-serialization's ContextualSerializer (its fallback field is private), so it sits here under
// its simple name: the fallback serializer.
package serialization.errors;

import kotlinx.serialization.KSerializer;

public class ContextualSerializer {
    public KSerializer fallbackSerializer;
}
