// Stand-in for ExoPlayer's package-private MediaCodecUtil.ScoreProvider: a decoder's score for a format.
package exoplayer;

public interface ScoreProvider {
    int getScore(Object decoderInfo);
}
