// Stand-in for datatransport's ClientMetrics (R8 name o1.a_2): dropped-event counts per log source.
package o1;

import com.applovin.impl.hv;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class a_2 {
    /** Static the merged metrics loader reads first (value not recoverable; unused). */
    public static final int e = 0;

    public final Map<String, List<hv>> droppedByLogSource;

    public a_2(Map<String, List<hv>> droppedByLogSource) {
        this.droppedByLogSource = Collections.unmodifiableMap(droppedByLogSource);
    }
}
