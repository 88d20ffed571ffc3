// Stand-in for ExoPlayer's extractor.mp4.Atom (package-private in ExoPlayer 2.19.1): the atom type and its four-character name.
package g2;

public abstract class Atom {

    /** The atom type (four characters packed big-endian). */
    public final int type;

    public Atom(int type) {
        this.type = type;
    }

    /** The four characters of the type. */
    public static String getAtomTypeString(int type) {
        return "" + (char) ((type >> 24) & 0xFF) + (char) ((type >> 16) & 0xFF) + (char) ((type >> 8) & 0xFF)
                + (char) (type & 0xFF);
    }
}
