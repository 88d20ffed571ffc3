// Stand-in for ExoPlayer's package-private MediaCodecUtil.ScoreProvider (R8 name k2.i_2): a decoder's score for a format.
package exoplayer;

public interface ScoreProvider {
    int d(Object decoderInfo);
}
