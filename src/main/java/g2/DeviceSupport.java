/*
 * Walks the chunks of a track one at a time. It pairs each chunk's file offset, taken from a
 * chunk-offset table of 32- or 64-bit entries, with a samples-per-chunk count taken from a
 * sample-to-chunk table. The constructor places both buffers past their 12-byte headers, reads the
 * two counts and requires the first run to start at chunk 1. Each advance() reads the next offset.
 * When the chunk index reaches the start of the next run, it also reads that run's count and where
 * the run after it begins.
 */
package g2;

import exoplayer.ParsableByteArray;

public final class DeviceSupport {

    public final ParsableByteArray chunkOffsetsBuffer;
    public final ParsableByteArray sampleToChunkBuffer;
    public final int chunkCount;
    /**
     * Runs not yet consumed from the sample-to-chunk table.
     */
    public int remainingStscEntries;
    public long currentChunkOffset;
    public int currentChunkIndex;
    /**
     * Zero-based chunk where the next run starts. It begins at 0 so that the first advance reads
     * the first run. After the last run it is -1, so the count stays as it is for all remaining
     * chunks.
     */
    public int nextStscEntryChunk;
    public final boolean is64BitOffsets;
    /**
     * Carries over unchanged from chunk to chunk until a new run starts.
     */
    public int samplesInCurrentChunk;

    public DeviceSupport(final ParsableByteArray sampleToChunkBuffer, final ParsableByteArray chunkOffsetsBuffer, final boolean is64BitOffsets) {
        super();
        this.sampleToChunkBuffer = sampleToChunkBuffer;
        this.chunkOffsetsBuffer = chunkOffsetsBuffer;
        this.is64BitOffsets = is64BitOffsets;
        chunkOffsetsBuffer.setPosition(12);
        final var count = chunkOffsetsBuffer.readUnsignedIntToInt();
        this.chunkCount = count;
        sampleToChunkBuffer.setPosition(12);
        this.remainingStscEntries = sampleToChunkBuffer.readUnsignedIntToInt();
        boolean firstChunkIsOne = true;
        if (sampleToChunkBuffer.readInt() != 1) {
            firstChunkIsOne = false;
        }

        if (!firstChunkIsOne) {
            throw new IllegalStateException("first_chunk must be 1");
        } else {
            // Starts at -1 so that the first advance lands on chunk 0.
            this.currentChunkIndex = -1;
        }
    }

    public final boolean advance() {
        final var currentChunkIndex = this.currentChunkIndex;
        this.currentChunkIndex = currentChunkIndex + 1;

        // Returns false once all chunkCount chunks have been read.
        if(this.currentChunkIndex == chunkCount) {
            return false;
        }

        ParsableByteArray chunkOffsetsBuffer = this.chunkOffsetsBuffer;
        boolean is64BitOffsets = this.is64BitOffsets;
        // The width of each offset entry is fixed by is64BitOffsets: 8 bytes when true, 4 bytes
        // otherwise.
        long chunkOffset = is64BitOffsets ? chunkOffsetsBuffer.readUnsignedLongToLong() : (long) chunkOffsetsBuffer.readUnsignedInt();

        this.currentChunkOffset = chunkOffset;
        if (this.currentChunkIndex == this.nextStscEntryChunk) {
            chunkOffsetsBuffer = this.sampleToChunkBuffer;
            this.samplesInCurrentChunk = chunkOffsetsBuffer.readUnsignedIntToInt();
            // Skips the 4-byte field that follows the count in each run entry.
            chunkOffsetsBuffer.skipBytes(4);
            final var remaining = this.remainingStscEntries - 1;
            this.remainingStscEntries = remaining;
            var nextIntOrMinusOne = -1;

            if(remaining > 0) {
                // Run entries number chunks from 1, so one is subtracted. For example, runs (1,10)
                // and (3,5) give chunks 0 and 1 ten samples each, and from chunk 2 on, five.
                nextIntOrMinusOne = chunkOffsetsBuffer.readUnsignedIntToInt() - 1;
            }

            this.nextStscEntryChunk = nextIntOrMinusOne;
        }

        return true;
    }
}
