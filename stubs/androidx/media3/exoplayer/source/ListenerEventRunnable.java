// Stand-in for a Media3 runnable of MediaSourceEventListener.EventDispatcher: delivers an event to one listener.
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.Consumer;

public final class ListenerEventRunnable implements Runnable {
    private final Consumer event;
    private final Object listener;

    /** kind tags the lambda this runnable stands for (15: deliver event to listener). */
    public ListenerEventRunnable(int kind, Consumer event, Object listener) {
        this.event = event;
        this.listener = listener;
    }

    @Override
    public void run() {
        event.accept(listener);
    }
}
