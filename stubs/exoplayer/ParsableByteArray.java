// Stand-in for ExoPlayer's util.ParsableByteArray (whose data field is private in 2.19.1 and whose class init needs an
// Android runtime, so this one is not in ExoPlayer's package): a big-endian read cursor over a public byte array, with the
// same semantics.
package exoplayer;

public final class ParsableByteArray {
    private static final byte[] EMPTY = new byte[0];

    /** data: the backing array. */
    public byte[] a;
    private int position;
    private int limit;

    public ParsableByteArray() {
        a = EMPTY;
    }

    public ParsableByteArray(int limit) {
        a = new byte[limit];
        this.limit = limit;
    }

    /** readBytes(byte[] buffer, int offset, int length): copies from this array into buffer and advances. */
    public void a(byte[] buffer, int offset, int length) {
        System.arraycopy(a, position, buffer, offset, length);
        position += length;
    }

    /** readInt(): signed 32 bits. */
    public int b() {
        return (a[position++] & 0xFF) << 24 | (a[position++] & 0xFF) << 16 | (a[position++] & 0xFF) << 8
                | (a[position++] & 0xFF);
    }

    /** readUnsignedByte(). */
    public int m() {
        return a[position++] & 0xFF;
    }

    /** readUnsignedInt(): unsigned 32 bits as a long. */
    public long n() {
        return (a[position++] & 0xFFL) << 24 | (a[position++] & 0xFFL) << 16 | (a[position++] & 0xFFL) << 8
                | (a[position++] & 0xFFL);
    }

    /** readUnsignedIntToInt(): throws IllegalStateException when the top bit is set. */
    public int p() {
        int result = b();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    /** readUnsignedLongToLong(): throws IllegalStateException when the top bit is set. */
    public long q() {
        long result = (a[position++] & 0xFFL) << 56 | (a[position++] & 0xFFL) << 48 | (a[position++] & 0xFFL) << 40
                | (a[position++] & 0xFFL) << 32 | (a[position++] & 0xFFL) << 24 | (a[position++] & 0xFFL) << 16
                | (a[position++] & 0xFFL) << 8 | (a[position++] & 0xFFL);
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    /** readUnsignedShort(). */
    public int r() {
        return (a[position++] & 0xFF) << 8 | (a[position++] & 0xFF);
    }

    /** reset(int limit): keeps the array when it is big enough, else allocates one; position 0. */
    public void u(int limit) {
        v(a.length < limit ? new byte[limit] : a, limit);
    }

    /** reset(byte[] data, int limit): adopts the array; position 0. */
    public void v(byte[] data, int limit) {
        a = data;
        this.limit = limit;
        position = 0;
    }

    /** setPosition(int): IllegalArgumentException outside [0, limit]. */
    public void x(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    /** skipBytes(int); a negative count moves back. */
    public void y(int bytes) {
        x(position + bytes);
    }
}
