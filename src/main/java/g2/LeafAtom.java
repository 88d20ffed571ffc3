package g2;

import exoplayer.ParsableByteArray;

/**
 * A typed atom whose payload buffer is stored without copying.
 */
public final class LeafAtom extends c_2 {

    public final ParsableByteArray data;

    public LeafAtom(final int type, final ParsableByteArray data ) {
        super(type);
        this.data = data;
    }
}
