// Stand-in for Crashlytics' exception report model: a plain value.
package report;

/**
 * No equals or hashCode here, unlike Crashlytics' AutoValue models, which compare by value.
 */
public final class ExceptionReport implements ExceptionData {
    public final String type;
    public final String reason;
    public final ReportList frames;
    public final ExceptionData causedBy;
    public final Integer overflowCount;

    public ExceptionReport(String type, String reason, ReportList frames, ExceptionData causedBy, Integer overflowCount) {
        this.type = type;
        this.reason = reason;
        this.frames = frames;
        this.causedBy = causedBy;
        this.overflowCount = overflowCount;
    }

    @Override
    public String toString() {
        return "Exception{type=" + type + ", reason=" + reason + ", frames=" + frames + ", causedBy=" + causedBy
                + ", overflowCount=" + overflowCount + "}";
    }
}
