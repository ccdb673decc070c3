// Stand-in for a Media3 session task: hands the resolved items at the index to the caller.
package app.core;

import java.util.List;

public final class c0_2 implements Runnable {
    private final int i;
    private final List<?> l;
    private final z_2 c;

    public c0_2(MultiTypeHolder source, int index, List<?> items, z_2 caller) {
        i = index; l = items; c = caller;
    }

    @Override
    public void run() {
        c.a(i, l);
    }
}
