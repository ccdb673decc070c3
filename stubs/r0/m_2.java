// Stand-in for Media3's ListenerSet.Event: invoke runs the event against one listener.
package r0;

public interface m_2 {
    void invoke(Object listener);
}
