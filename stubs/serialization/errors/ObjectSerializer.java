// Stand-in for kotlinx-serialization's ObjectSerializer (short name): its class annotations.
package ga;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

public class c0_2 {
    public List<Annotation> d_3 = Collections.emptyList();
}
