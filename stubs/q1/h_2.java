// Stand-in for datatransport's Uploader (R8 name q1.h_2): the same as upload.EventUploader, with its short field name.
package q1;

import upload.EventUploader;

public final class h_2 extends EventUploader {
    /** The metrics store (metricsStore). */
    public final r1.c_2 i;

    public h_2(r1.d eventStore, r1.c_2 metricsStore) {
        super(eventStore, metricsStore);
        this.i = metricsStore;
    }
}
