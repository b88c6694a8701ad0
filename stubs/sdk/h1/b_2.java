// Stand-in for datatransport's SynchronizationGuard.CriticalSection (R8 name): work run under the
// store's lock.
package h1;

public interface b_2 {
    Object execute();
}
