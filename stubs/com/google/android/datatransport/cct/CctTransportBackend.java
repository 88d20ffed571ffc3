// Stand-in for datatransport-cct's CctTransportBackend: its request encoder and read timeout, and its HTTP request and response.
package com.google.android.datatransport.cct;

import com.google.firebase.encoders.DataEncoder;

import java.net.URL;

public final class CctTransportBackend {
    /** Encoder of the request body. */
    public final DataEncoder dataEncoder;
    /** Read timeout in milliseconds. */
    public final int readTimeout;

    public CctTransportBackend(DataEncoder dataEncoder, int readTimeout) {
        this.dataEncoder = dataEncoder;
        this.readTimeout = readTimeout;
    }

    /** Where to send what, with which key. */
    public static final class HttpRequest {
        public final URL url;
        /** Request body, given to the encoder. */
        public final Object requestBody;
        /** API key, or null. */
        public final String apiKey;

        public HttpRequest(URL url, Object requestBody, String apiKey) {
            this.url = url;
            this.requestBody = requestBody;
            this.apiKey = apiKey;
        }
    }

    /** Status, redirect and wait time. */
    public static final class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
