/*
 * Reads sample sizes stored as fixed-width fields of 8, 16 or 4 bits from an atom's payload. The
 * constructor skips a 12-byte header, then reads the field width and the sample count. Each call
 * to readNextSampleSize consumes the next field in order. 4-bit fields share a byte, and the
 * fields track which half comes next.
 */
package g2;

import exoplayer.ParsableByteArray;

public final class ButtonReenableTask implements SampleSizeReader {

    public final ParsableByteArray data;
    public final int fieldSize;
    public final int sampleCount;
    /**
     * Holds the byte whose low nibble is returned by the next odd-numbered call.
     */
    public int nibbleByte;
    /**
     * Counts the 4-bit reads made so far; an even value means the next read needs a new byte.
     */
    public int nibbleIndex;
    public ButtonReenableTask(final LeafAtom leafAtom) {
        data = leafAtom.data;
        data.setPosition(12);
        // Only the low 8 bits of this 32-bit word hold the field width.
        fieldSize = data.readUnsignedIntToInt() & 255;
        sampleCount = data.readUnsignedIntToInt();
    }

    public final int getSampleCount() {
        return sampleCount;
    }

    public final boolean isFixedSampleSize() {
        // Sizes are read one by one, so they are never reported as fixed.
        return false;
    }

    public final int readNextSampleSize() {
        final var data = this.data;
        final var fieldSize = this.fieldSize;
        int result;

        // Any width other than 8 or 16 is read as 4 bits.
        if (fieldSize == 8) {
            result = data.readUnsignedByte();
        } else if (fieldSize == 16) {
            result = data.readUnsignedShort();
        } else {
            // 4-bit sizes: two per byte, high nibble first.
            final var nibbleIndex = this.nibbleIndex;
            this.nibbleIndex = nibbleIndex + 1;
            int nibble;

            // For example, byte 0xA3 gives 10 on the first call and 3 on the second, and only the
            // first call reads from data.
            if (nibbleIndex % 2 == 0) {
                final var packedByte = data.readUnsignedByte();
                this.nibbleByte = packedByte;
                nibble = (packedByte & 240) >> 4;
            } else {
                nibble = nibbleByte & 15;
            }

            result = nibble;
        }

        return result;
    }
}
