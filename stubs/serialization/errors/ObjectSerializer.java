// Stand-in for kotlinx-serialization's ObjectSerializer (its annotations field is private), so it sits here under
// its simple name: its class annotations.
package serialization.errors;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

public class ObjectSerializer {
    public List<Annotation> _annotations = Collections.emptyList();
}
