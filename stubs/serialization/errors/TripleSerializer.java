// Stand-in for kotlinx-serialization serializers whose fields R8 merged under one short name: the
// contextual serializer's fallback (b) and the triple serializer's three element serializers (b, d_3, e).
package da;

import kotlinx.serialization.KSerializer;

public class a_2 {
    public KSerializer b;
    public Object d_3;
    public Object e;
}
