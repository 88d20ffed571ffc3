// Stand-in for a Crashlytics report model type (value type only; the report builders cast to it).
package report;

public interface ReportList {
}
