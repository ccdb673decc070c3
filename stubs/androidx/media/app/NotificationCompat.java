// Stand-in for androidx media's NotificationCompat.MediaStyle: compact action indices and session token.
package androidx.media.app;

import android.media.session.MediaSession;

public final class NotificationCompat {
    public static final class MediaStyle {
        public int[] mActionsToShowInCompact;
        /**
         * Holds the framework token, where the library holds MediaSessionCompat.Token.
         */
        public MediaSession.Token mToken;
    }
}
