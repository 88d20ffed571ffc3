/*
 * Pairs an atom type with its raw payload, which sample-size readers parse from offset 12.
 */
package g2;

import exoplayer.ParsableByteArray;

public final class LeafAtom extends Atom {

    public final ParsableByteArray data;

    public LeafAtom(final int type, final ParsableByteArray data ) {
        super(type);
        this.data = data;
    }
}
