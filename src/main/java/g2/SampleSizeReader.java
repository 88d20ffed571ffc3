/*
 * Gives a sample count, a flag for fixed size, then the sizes one per call.
 */
package g2;

public interface SampleSizeReader {

    int getSampleCount();

    boolean isFixedSampleSize();

    int readNextSampleSize();
}
