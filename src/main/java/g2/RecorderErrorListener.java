/*
 * Supplies sample sizes either from one fixed size or from a list of 32-bit entries. The
 * atom-based constructor skips a 12-byte header and then reads the fixed size and the count. A
 * fixed size of zero means each call to readNextSampleSize reads the next entry. The second
 * constructor takes its values directly and stores a String as data.
 */
package g2;

import exoplayer.ParsableByteArray;

public final class RecorderErrorListener implements SampleSizeReader {

    public final int sampleCount;
    /**
     * Declared as Object; the reading paths cast it to ParsableByteArray.
     */
    public final Object data;
    public final int fixedSampleSize;

    public RecorderErrorListener(final LeafAtom leafAtom) {
        data = leafAtom.data;
        ((ParsableByteArray) data).setPosition(12);
        fixedSampleSize = ((ParsableByteArray) data).readUnsignedIntToInt();
        sampleCount = ((ParsableByteArray) data).readUnsignedIntToInt();
    }

    public final int getSampleCount() {
        return sampleCount;
    }

    public final boolean isFixedSampleSize() {
        final var fixedSampleSize = this.fixedSampleSize;
        boolean fixed = true;
        // Zero is the marker for sizes stored one per sample.
        if (fixedSampleSize == 0) {
            fixed = false;
        }

        return fixed;
    }

    public final int readNextSampleSize() {
        final var size = this.fixedSampleSize;
        var result = size;

        // A fixed size of zero means every sample size is read from the data.
        if(size == 0) {
            result = ((ParsableByteArray) this.data).readUnsignedIntToInt();
        }

        return result;
    }

    /**
     * When fixedSampleSize is non-zero, readNextSampleSize returns it without reading data.
     */
    public RecorderErrorListener(final int fixedSampleSize, final int sampleCount, final String data) {
        this.fixedSampleSize = fixedSampleSize;
        this.sampleCount = sampleCount;
        this.data = data;
    }
}
