// Stand-in for Crashlytics' stack-frame report model: a plain value.
package report;

/**
 * Compared by identity, unlike Crashlytics' AutoValue models, which compare by value.
 */
public final class FrameReport {
    public final Long pc;
    public final String symbol;
    public final String file;
    public final Long offset;
    public final Integer importance;

    public FrameReport(Long pc, String symbol, String file, Long offset, Integer importance) {
        this.pc = pc;
        this.symbol = symbol;
        this.file = file;
        this.offset = offset;
        this.importance = importance;
    }

    @Override
    public String toString() {
        return "Frame{pc=" + pc + ", symbol=" + symbol + ", file=" + file + ", offset=" + offset + ", importance="
                + importance + "}";
    }
}
