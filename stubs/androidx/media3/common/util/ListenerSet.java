// Stand-in for Media3's ListenerSet.Event (in ListenerSet): invoke runs the event against one listener.
package androidx.media3.common.util;

public final class ListenerSet {
    public interface Event {
        void invoke(Object listener);
    }
}
