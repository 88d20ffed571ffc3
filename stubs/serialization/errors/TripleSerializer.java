// Stand-in for kotlinx-serialization's TripleSerializer (its element serializers are private), so it sits here
// under its simple name: the three element serializers.
package serialization.errors;

import kotlinx.serialization.KSerializer;

public class TripleSerializer {
    public KSerializer aSerializer;
    public KSerializer bSerializer;
    public KSerializer cSerializer;
}
