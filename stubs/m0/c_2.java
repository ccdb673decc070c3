// Stand-in for androidx media's NotificationCompat.MediaStyle: compact action indices and session token.
package m0;

import android.media.session.MediaSession;

public final class c_2 {
    public int[] e;
    public MediaSession.Token f;
}
