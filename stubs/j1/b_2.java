// Stand-in for datatransport-cct's CctTransportBackend.HttpRequest (R8 name j1.b_2): where to send what, with which key.
package j1;

import java.net.URL;

public final class b_2 {
    public final URL a;
    /** Request body, given to the encoder. */
    public final Object b;
    /** API key, or null. */
    public final String c;

    public b_2(URL url, Object body, String apiKey) {
        this.a = url;
        this.b = body;
        this.c = apiKey;
    }
}
