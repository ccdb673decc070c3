// Stand-in for Guava's FutureCallback: g on success, f on failure.
package p3;

public interface u_2 {
    void f(Throwable t);

    void g(Object result);
}
