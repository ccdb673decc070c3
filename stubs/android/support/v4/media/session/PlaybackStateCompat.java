// Stand-in for androidx's PlaybackStateCompat: playback state fields and the framework state built from them.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public final int n;
    public final long o;
    public final long p;
    public final float q;
    public final long r;
    public final int s;
    public final CharSequence t;
    public final long u;
    public final List<CustomAction> v;
    public final long w;
    public final Bundle x;
    public PlaybackState y;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        n = state;
        o = position;
        p = bufferedPosition;
        q = speed;
        r = actions;
        s = errorCode;
        t = errorMessage;
        u = updateTime;
        v = customActions;
        w = activeItemId;
        x = extras;
    }

    public static final class CustomAction {
        public String n;
        public CharSequence o;
        public int p;
        public Bundle q;
    }
}
