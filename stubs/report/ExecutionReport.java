// Stand-in for Crashlytics' execution report model: a plain value.
package report;

/**
 * No equals or hashCode here, unlike Crashlytics' AutoValue models, which compare by value.
 */
public final class ExecutionReport implements ExecutionData {
    public final ReportList threads;
    public final ExceptionData exception;
    public final ExecutionDetail appExitInfo;
    public final SignalData signal;
    public final ReportList binaries;

    public ExecutionReport(ReportList threads, ExceptionData exception, ExecutionDetail appExitInfo, SignalData signal,
            ReportList binaries) {
        this.threads = threads;
        this.exception = exception;
        this.appExitInfo = appExitInfo;
        this.signal = signal;
        this.binaries = binaries;
    }

    @Override
    public String toString() {
        return "Execution{threads=" + threads + ", exception=" + exception + ", appExitInfo=" + appExitInfo + ", signal="
                + signal + ", binaries=" + binaries + "}";
    }
}
