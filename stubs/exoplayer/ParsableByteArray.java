// Stand-in for ExoPlayer's util.ParsableByteArray (whose data field is private in 2.19.1 and whose class init needs an
// Android runtime, so this one is not in ExoPlayer's package): a big-endian read cursor over a public byte array, with the
// same semantics.
package exoplayer;

public final class ParsableByteArray {
    private static final byte[] EMPTY = new byte[0];

    /** The backing array (a private field in ExoPlayer, read through getData() there). */
    public byte[] data;
    private int position;
    private int limit;

    public ParsableByteArray() {
        data = EMPTY;
    }

    public ParsableByteArray(int limit) {
        data = new byte[limit];
        this.limit = limit;
    }

    /** Copies length bytes from this array into buffer at offset and advances. */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /** Signed 32 bits. */
    public int readInt() {
        return (data[position++] & 0xFF) << 24 | (data[position++] & 0xFF) << 16 | (data[position++] & 0xFF) << 8
                | (data[position++] & 0xFF);
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Unsigned 32 bits as a long. */
    public long readUnsignedInt() {
        return (data[position++] & 0xFFL) << 24 | (data[position++] & 0xFFL) << 16 | (data[position++] & 0xFFL) << 8
                | (data[position++] & 0xFFL);
    }

    /** Throws IllegalStateException when the top bit is set. */
    public int readUnsignedIntToInt() {
        int result = readInt();
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    /** Throws IllegalStateException when the top bit is set. */
    public long readUnsignedLongToLong() {
        long result = (data[position++] & 0xFFL) << 56 | (data[position++] & 0xFFL) << 48 | (data[position++] & 0xFFL) << 40
                | (data[position++] & 0xFFL) << 32 | (data[position++] & 0xFFL) << 24 | (data[position++] & 0xFFL) << 16
                | (data[position++] & 0xFFL) << 8 | (data[position++] & 0xFFL);
        if (result < 0) {
            throw new IllegalStateException("Top bit not zero: " + result);
        }
        return result;
    }

    public int readUnsignedShort() {
        return (data[position++] & 0xFF) << 8 | (data[position++] & 0xFF);
    }

    /** Keeps the array when it is big enough, else allocates one; position 0. */
    public void reset(int limit) {
        reset(data.length < limit ? new byte[limit] : data, limit);
    }

    /** Adopts the array; position 0. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** IllegalArgumentException outside [0, limit]. */
    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException();
        }
        this.position = position;
    }

    /** A negative count moves back. */
    public void skipBytes(int bytes) {
        setPosition(position + bytes);
    }
}
