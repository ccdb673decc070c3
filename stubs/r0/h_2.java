// Stand-in for Media3's listener event (Consumer of a listener): a runs the event against one listener.
package r0;

public interface h_2 {
    void a(Object listener);
}
