// Stand-in for the Media3 runnable MediaSessionImpl.callWithControllerForCurrentRequestSet gives: runs a session task
// with its controller set.
package androidx.media3.session;

public final class CallWithControllerRunnable implements Runnable {
    private final MediaSessionImpl session;
    private final MediaSession.ControllerInfo controller;
    private final Runnable task;

    public CallWithControllerRunnable(MediaSessionImpl session, MediaSession.ControllerInfo controller, Runnable task) {
        this.session = session; this.controller = controller; this.task = task;
    }

    @Override
    public void run() {
        // The session knows who asked while the task runs.
        session.controllerForCurrentRequest = controller;
        try {
            task.run();
        } finally {
            session.controllerForCurrentRequest = null;
        }
    }
}
