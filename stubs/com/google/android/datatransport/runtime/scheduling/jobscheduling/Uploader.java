// Stand-in for datatransport's Uploader: the stores it uploads from and reports to.
package upload;

public class EventUploader {
    public final r1.d eventStore;
    public final r1.c_2 metricsStore;

    public EventUploader(r1.d eventStore, r1.c_2 metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
