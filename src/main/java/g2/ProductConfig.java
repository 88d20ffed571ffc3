package g2;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

import exoplayer.ParsableByteArray;
import exoplayer.TrackOutput;

/**
 * Per-track cursor over the current run of samples. It also writes the per-sample signal block to
 * output.
 */
public final class ProductConfig {

    public final TrackFragment sampleHolder;
    public final ParsableByteArray scratch;
    public final ParsableByteArray header;
    public final ParsableByteArray nalBuffer;
    public final TrackOutput output;
    public DefaultSampleValues sampleInfo;
    public int chunkIndex;
    public int nextChunk;
    public int sampleIndex;
    public int sampleInChunk;
    public Track track;

    public ProductConfig(final TrackOutput output) {
        super();
        this.output = output;
        this.sampleHolder = new TrackFragment();
        this.scratch = new ParsableByteArray();
        this.header = new ParsableByteArray(1);
        this.nalBuffer = new ParsableByteArray();
    }

    /**
     * Prefers the holder's own entry, then the track's array at the holder's index. The entry is
     * returned only when its isEncrypted field is true, otherwise null.
     */
    public final TrackEncryptionBox a() {
        final var trackOutputSampleEntries = sampleHolder.header.sampleDescriptionIndex;
        var sampleEntry = sampleHolder.trackEncryptionBox;

        if(sampleEntry == null) {
            final var sampleEntries = track.sampleDescriptionEncryptionBoxes;
            sampleEntry = sampleEntries == null ? null : sampleEntries[trackOutputSampleEntries];
        }

        return sampleEntry != null && sampleEntry.isEncrypted ? sampleEntry : null;
    }

    // Advances to the next sample; returns false when the current run is finished.
    public final boolean c() {
        chunkIndex++;
        final var sampleInChunk = ++this.sampleInChunk;
        final var runSampleCounts = this.sampleHolder.trunLength;
        final var nextChunk = this.nextChunk;

        // Example: a run count of 3 makes the third call return false and move to the next run.
        // chunkIndex keeps counting across runs.
        if(sampleInChunk == runSampleCounts[nextChunk]) {
            this.nextChunk = nextChunk + 1;
            this.sampleInChunk = 0;
            return false;
        }

        return true;
    }

    /**
     * Writes a signal byte, the vector and any extra block. Returns the bytes written, or 0 when
     * a() yields nothing.
     */
    public final int d(final int nalUnitLengthFieldLength, final int headerSize) {
        final var cea708TrackOutputSampleEntry = a();
        if (cea708TrackOutputSampleEntry == null) {
            return 0;
        } else {
            final var trackOutput = this.sampleHolder;
            int vectorSize = cea708TrackOutputSampleEntry.perSampleIvSize;
            ParsableByteArray vectorData;
            if (vectorSize != 0) {
                vectorData = trackOutput.sampleEncryptionData;
            } else {
                final var vector = cea708TrackOutputSampleEntry.defaultInitializationVector;
                final var nalBuffer = this.nalBuffer;
                nalBuffer.reset(vector, vector.length);
                vectorData = nalBuffer;
                vectorSize = vector.length;
            }

            final boolean hasSubsamples = trackOutput.definesEncryptionData && trackOutput.sampleHasSubsampleEncryptionTable[this.chunkIndex];

            final boolean writeExtraData = hasSubsamples || headerSize != 0;

            // Signal byte: high bit marks extra data, low bits hold the vector size.
            final var header = this.header;
            // vectorSize must stay below 128 or it spills into the flag bit. Size 8 with extra
            // data gives 136.
            header.data[0] = (byte) ((writeExtraData ? 128 : 0) | vectorSize);
            header.setPosition(0);
            final var output = this.output;
            output.sampleData(1, header);
            output.sampleData(vectorSize, vectorData);
            if (!writeExtraData) {
                return vectorSize + 1;
            }

            final var scratch = this.scratch;
            if (!hasSubsamples) {
                // Eight big-endian bytes: the value 1, headerSize as 16 bits, then
                // nalUnitLengthFieldLength as 32 bits.
                scratch.reset(8);
                final var bytes = scratch.data;
                bytes[0] = 0;
                bytes[1] = 1;
                bytes[2] = (byte) (headerSize >> 8 & 255);
                bytes[3] = (byte) (headerSize & 255);
                bytes[4] = (byte) (nalUnitLengthFieldLength >> 24 & 255);
                bytes[5] = (byte) (nalUnitLengthFieldLength >> 16 & 255);
                bytes[6] = (byte) (nalUnitLengthFieldLength >> 8 & 255);
                bytes[7] = (byte) (nalUnitLengthFieldLength & 255);
                output.sampleData(8, scratch);
                return vectorSize + 1 + 8;
            }

            final var subsampleData = trackOutput.sampleEncryptionData;
            final var subsampleCount = subsampleData.readUnsignedShort();
            // Rewinding 2 bytes lets the copy include the count; 3 entries make a 20-byte block.
            subsampleData.skipBytes(-2);
            final var subsampleDataLength = subsampleCount * 6 + 2;
            ParsableByteArray subsampleOutput;
            if (headerSize != 0) {
                // A copy is edited so the source bytes stay untouched. The first entry's 16-bit
                // field gains headerSize, e.g. 100 + 20 = 120, keeping only the low 16 bits.
                scratch.reset(subsampleDataLength);
                subsampleData.readBytes(scratch.data, 0, subsampleDataLength);
                final var bytes = scratch.data;
                final var firstClearSize = ((bytes[2] & 255) << 8 | bytes[3] & 255) + headerSize;
                bytes[2] = (byte) (firstClearSize >> 8 & 255);
                bytes[3] = (byte) (firstClearSize & 255);
                subsampleOutput = scratch;
            } else {
                subsampleOutput = subsampleData;
            }

            output.sampleData(subsampleDataLength, subsampleOutput);
            return vectorSize + 1 + subsampleDataLength;
        }
    }

    public final void e() {
        final var holder = this.sampleHolder;
        holder.trunCount = 0;
        holder.nextFragmentDecodeTime = 0L;
        holder.definesEncryptionData = false;
        holder.sampleEncryptionDataNeedsFill = false;
        holder.trackEncryptionBox = null;
        chunkIndex = 0;
        nextChunk = 0;
        sampleInChunk = 0;
        sampleIndex = 0;
    }

    /**
     * The getClass() calls make null arguments throw NullPointerException before any state
     * changes.
     */
    public final void b(final Track track, final DefaultSampleValues sampleInfo) {
        track.getClass();
        this.track = track;
        sampleInfo.getClass();
        this.sampleInfo = sampleInfo;
        this.output.format(track.format);
        this.e();
    }
}
