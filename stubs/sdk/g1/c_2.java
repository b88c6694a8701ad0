// Stand-in for datatransport's ClientHealthMetricsStore (R8 name): where dropped events are counted.
package g1;

public interface c_2 {
}
