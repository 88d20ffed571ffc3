// Stand-in for Crashlytics' event-application report model: a plain value.
package report;

/**
 * No equals or hashCode here, unlike Crashlytics' AutoValue models, which compare by value.
 */
public final class AppReport implements AppData {
    public final ExecutionData execution;
    public final ReportList customAttributes;
    public final ReportList internalKeys;
    public final Boolean background;
    public final Integer uiOrientation;

    public AppReport(ExecutionData execution, ReportList customAttributes, ReportList internalKeys, Boolean background,
            Integer uiOrientation) {
        this.execution = execution;
        this.customAttributes = customAttributes;
        this.internalKeys = internalKeys;
        this.background = background;
        this.uiOrientation = uiOrientation;
    }

    @Override
    public String toString() {
        return "Application{execution=" + execution + ", customAttributes=" + customAttributes + ", internalKeys="
                + internalKeys + ", background=" + background + ", uiOrientation=" + uiOrientation + "}";
    }
}
