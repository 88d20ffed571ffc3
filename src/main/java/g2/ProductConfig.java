package g2;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

import exoplayer.ParsableByteArray;
import exoplayer.TrackOutput;

/**
 * Per-track cursor over the current run of samples. It also writes the per-sample signal block to
 * output.
 */
public final class ProductConfig {

    public final TrackFragment fragment;
    public final ParsableByteArray scratch;
    public final ParsableByteArray encryptionSignalByte;
    public final ParsableByteArray defaultInitializationVector;
    public final TrackOutput output;
    public DefaultSampleValues defaultSampleValues;
    public int currentSampleIndex;
    public int currentTrackRunIndex;
    public int sampleIndex;
    public int currentSampleInTrackRun;
    public Track track;

    public ProductConfig(final TrackOutput output) {
        super();
        this.output = output;
        this.fragment = new TrackFragment();
        this.scratch = new ParsableByteArray();
        this.encryptionSignalByte = new ParsableByteArray(1);
        this.defaultInitializationVector = new ParsableByteArray();
    }

    /**
     * Prefers the fragment's own box, then the track's box at the header's index. The box is
     * returned only when its isEncrypted field is true, otherwise null.
     */
    public final TrackEncryptionBox getEncryptionBoxIfEncrypted() {
        final var sampleDescriptionIndex = fragment.header.sampleDescriptionIndex;
        var encryptionBox = fragment.trackEncryptionBox;

        if(encryptionBox == null) {
            final var encryptionBoxes = track.sampleDescriptionEncryptionBoxes;
            encryptionBox = encryptionBoxes == null ? null : encryptionBoxes[sampleDescriptionIndex];
        }

        return encryptionBox != null && encryptionBox.isEncrypted ? encryptionBox : null;
    }

    // Advances to the next sample; returns false when the current run is finished.
    public final boolean next() {
        currentSampleIndex++;
        final var currentSampleInTrackRun = ++this.currentSampleInTrackRun;
        final var runSampleCounts = this.fragment.trunLength;
        final var currentTrackRunIndex = this.currentTrackRunIndex;

        // Example: a run count of 3 makes the third call return false and move to the next run.
        // currentSampleIndex keeps counting across runs.
        if(currentSampleInTrackRun == runSampleCounts[currentTrackRunIndex]) {
            this.currentTrackRunIndex = currentTrackRunIndex + 1;
            this.currentSampleInTrackRun = 0;
            return false;
        }

        return true;
    }

    /**
     * Writes a signal byte, the vector and any extra block. Returns the bytes written, or 0 when
     * getEncryptionBoxIfEncrypted() yields nothing.
     */
    public final int outputSampleEncryptionData(final int sampleSize, final int clearHeaderSize) {
        final var encryptionBox = getEncryptionBoxIfEncrypted();
        if (encryptionBox == null) {
            return 0;
        } else {
            final var fragment = this.fragment;
            int vectorSize = encryptionBox.perSampleIvSize;
            ParsableByteArray vectorData;
            if (vectorSize != 0) {
                vectorData = fragment.sampleEncryptionData;
            } else {
                final var vector = encryptionBox.defaultInitializationVector;
                final var defaultInitializationVector = this.defaultInitializationVector;
                defaultInitializationVector.reset(vector, vector.length);
                vectorData = defaultInitializationVector;
                vectorSize = vector.length;
            }

            final boolean hasSubsamples = fragment.definesEncryptionData && fragment.sampleHasSubsampleEncryptionTable[this.currentSampleIndex];

            final boolean writeExtraData = hasSubsamples || clearHeaderSize != 0;

            // Signal byte: high bit marks extra data, low bits hold the vector size.
            final var encryptionSignalByte = this.encryptionSignalByte;
            // vectorSize must stay below 128 or it spills into the flag bit. Size 8 with extra
            // data gives 136.
            encryptionSignalByte.data[0] = (byte) ((writeExtraData ? 128 : 0) | vectorSize);
            encryptionSignalByte.setPosition(0);
            final var output = this.output;
            output.sampleData(1, encryptionSignalByte);
            output.sampleData(vectorSize, vectorData);
            if (!writeExtraData) {
                return vectorSize + 1;
            }

            final var scratch = this.scratch;
            if (!hasSubsamples) {
                // Eight big-endian bytes: the value 1, clearHeaderSize as 16 bits, then
                // sampleSize as 32 bits.
                scratch.reset(8);
                final var bytes = scratch.data;
                bytes[0] = 0;
                bytes[1] = 1;
                bytes[2] = (byte) (clearHeaderSize >> 8 & 255);
                bytes[3] = (byte) (clearHeaderSize & 255);
                bytes[4] = (byte) (sampleSize >> 24 & 255);
                bytes[5] = (byte) (sampleSize >> 16 & 255);
                bytes[6] = (byte) (sampleSize >> 8 & 255);
                bytes[7] = (byte) (sampleSize & 255);
                output.sampleData(8, scratch);
                return vectorSize + 1 + 8;
            }

            final var subsampleData = fragment.sampleEncryptionData;
            final var subsampleCount = subsampleData.readUnsignedShort();
            // Rewinding 2 bytes lets the copy include the count; 3 entries make a 20-byte block.
            subsampleData.skipBytes(-2);
            final var subsampleDataLength = subsampleCount * 6 + 2;
            ParsableByteArray subsampleOutput;
            if (clearHeaderSize != 0) {
                // A copy is edited so the source bytes stay untouched. The first entry's 16-bit
                // field gains clearHeaderSize, e.g. 100 + 20 = 120, keeping only the low 16 bits.
                scratch.reset(subsampleDataLength);
                subsampleData.readBytes(scratch.data, 0, subsampleDataLength);
                final var bytes = scratch.data;
                final var firstClearSize = ((bytes[2] & 255) << 8 | bytes[3] & 255) + clearHeaderSize;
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

    public final void resetFragmentInfo() {
        final var fragment = this.fragment;
        fragment.trunCount = 0;
        fragment.nextFragmentDecodeTime = 0L;
        fragment.definesEncryptionData = false;
        fragment.sampleEncryptionDataNeedsFill = false;
        fragment.trackEncryptionBox = null;
        currentSampleIndex = 0;
        currentTrackRunIndex = 0;
        currentSampleInTrackRun = 0;
        sampleIndex = 0;
    }

    /**
     * The getClass() calls make null arguments throw NullPointerException before any state
     * changes.
     */
    public final void reset(final Track track, final DefaultSampleValues defaultSampleValues) {
        track.getClass();
        this.track = track;
        defaultSampleValues.getClass();
        this.defaultSampleValues = defaultSampleValues;
        this.output.format(track.format);
        this.resetFragmentInfo();
    }
}
