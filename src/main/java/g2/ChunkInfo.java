/*
 * Immutable pair holding a chunk's byte offset and its length.
 */
package g2;

public final class ChunkInfo {

    public final int length;
    public final long offset;

    public ChunkInfo(final long offset, final int length) {
        this.offset = offset;
        this.length = length;
    }
}
