// Stand-in for Crashlytics' event report model: a plain value.
package report;

/**
 * Compared by identity, unlike Crashlytics' AutoValue models, which compare by value.
 */
public final class EventReport {
    public final Long timestamp;
    public final String type;
    public final AppData app;
    public final DeviceData device;
    public final LogData log;

    public EventReport(Long timestamp, String type, AppData app, DeviceData device, LogData log) {
        this.timestamp = timestamp;
        this.type = type;
        this.app = app;
        this.device = device;
        this.log = log;
    }

    @Override
    public String toString() {
        return "Event{timestamp=" + timestamp + ", type=" + type + ", app=" + app + ", device=" + device + ", log=" + log
                + "}";
    }
}
