// Stand-in for datatransport's ClientMetrics builder (R8 name n.d), handed to the metrics cursor mapper.
package n;

import com.applovin.impl.hv;

import java.util.List;
import java.util.Map;

public final class d {
    public final int kind;

    public d(int kind) {
        this.kind = kind;
    }

    public o1.a_2 build(Map<String, List<hv>> droppedByLogSource) {
        return new o1.a_2(droppedByLogSource);
    }
}
