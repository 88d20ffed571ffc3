// Stand-in for a report-record model: a plain value of three strings, a source and a state.
package records;

public final class InfoRecord {
    public final String first;
    public final String second;
    public final String third;
    public final InfoSource source;
    public final InfoState state;

    public InfoRecord(String first, String second, String third, InfoSource source, InfoState state) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.source = source;
        this.state = state;
    }

    @Override
    public String toString() {
        return "InfoRecord{" + first + ", " + second + ", " + third + ", " + source + ", " + state + "}";
    }
}
