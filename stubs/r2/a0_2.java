// Stand-in for the short name under which ExoPlayer track outputs reach the g2 pieces: an a2.y_2 (the two TrackOutput calls).
package r2;

public interface a0_2 extends a2.y_2 {
}
