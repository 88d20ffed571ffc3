// Stand-in for datatransport-cct's CctTransportBackend (R8 name j1.d): its request encoder and read timeout.
package j1;

public final class d {
    /** Encoder of the request body. */
    public final y4.d a;
    /** Read timeout in milliseconds. */
    public final int g;

    public d(y4.d encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }
}
