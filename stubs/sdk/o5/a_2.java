// Stand-in for Firebase components' Deferred.DeferredHandler (R8 name; not served): told when the
// deferred provider becomes available.
package o5;

public interface a_2 {
    void a(c_2 provider);
}
