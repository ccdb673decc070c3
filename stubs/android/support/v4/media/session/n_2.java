// Stand-in for MediaSessionCompat's API-21 implementation around a framework MediaSession.
package android.support.v4.media.session;

import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;

public final class n_2 {
    public final MediaSession a;
    public final MediaSession.Token c;
    public final Object d = new Object();
    public final RemoteCallbackList<b_2> e = new RemoteCallbackList<>();
    public PlaybackStateCompat f;

    n_2(MediaSession session) {
        a = session;
        c = session.getSessionToken();
    }

    public void f(k callback, Handler handler) {
        a.setCallback(callback, handler);
    }
}
