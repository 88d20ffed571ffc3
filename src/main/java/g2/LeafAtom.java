package g2;

/**
 * A typed atom whose payload buffer is stored without copying.
 */
public final class LeafAtom extends c_2 {

    public final b1.b_2 data;

    public LeafAtom(final int type, final b1.b_2 data ) {
        super(type);
        this.data = data;
    }
}
