// Stand-in for a report-record model type (value type only; the record builder casts to it).
package records;

public interface InfoSource {
}
