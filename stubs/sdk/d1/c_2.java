// Stand-in for datatransport's LogEventDropped.Reason (R8 name): the reason n_2 records.
package d1;

public enum c_2 {
    INVALID_PAYLOD
}
