// Stand-in for a Media3 runnable: runs a session task with its caller set.
package A0;

public final class h_2 implements Runnable {
    private final app.core.N_2 s;
    private final app.core.z_2 c;
    private final Runnable t;

    public h_2(app.core.N_2 session, app.core.z_2 caller, Runnable task) {
        s = session; c = caller; t = task;
    }

    @Override
    public void run() {
        // The session knows who asked while the task runs.
        s.m = c;
        try {
            t.run();
        } finally {
            s.m = null;
        }
    }
}
