// Stand-in for a Media3 runnable: delivers an event to a listener, or runs a session task with its caller set.
package A0;

public final class h_2 implements Runnable {
    private final androidx.media3.common.util.Consumer e;
    private final Object l;
    private final app.core.N_2 s;
    private final app.core.z_2 c;
    private final Runnable t;

    /** kind tags the lambda this runnable stands for (15: deliver event to listener). */
    public h_2(int kind, androidx.media3.common.util.Consumer event, Object listener) {
        e = event; l = listener; s = null; c = null; t = null;
    }

    public h_2(app.core.N_2 session, app.core.z_2 caller, Runnable task) {
        e = null; l = null; s = session; c = caller; t = task;
    }

    @Override
    public void run() {
        if (e != null) {
            e.accept(l);
            return;
        }
        // The session knows who asked while the task runs.
        s.m = c;
        try {
            t.run();
        } finally {
            s.m = null;
        }
    }
}
