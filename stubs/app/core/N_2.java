// Stand-in for Media3's MediaSessionImpl: its application handler (l_2) and the caller of the running task (m).
package app.core;

import android.os.Handler;

public final class N_2 {
    public final Handler l_2;
    public z_2 m;

    public N_2(Handler applicationHandler) {
        this.l_2 = applicationHandler;
    }
}
