// Stand-in for datatransport's ClientHealthMetricsStore (R8 name r1.c_2): where dropped-event counts are kept.
package r1;

public interface c_2 {
}
