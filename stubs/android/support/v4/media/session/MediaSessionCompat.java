// Stand-in for MediaSessionCompat: owns a framework MediaSession through its API-21 implementation; Callback is the framework callback (onPlay, onPause, onSkipTo*, onStop) itself.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;

public final class MediaSessionCompat {
    public final MediaSessionImplApi21 mImpl;
    // Active-change listeners; nothing adds any.
    public final ArrayList<Object> mActiveListeners = new ArrayList<>();

    /**
     * Takes no tag argument, which the library requires; the package name is used instead.
     */
    public MediaSessionCompat(Context context) {
        mImpl = new MediaSessionImplApi21(new MediaSession(context, context.getPackageName()));
    }

    public void setMetadata(MediaMetadataCompat metadata) {
        mImpl.mSessionFwk.setMetadata(metadata == null ? null : metadata.getMediaMetadata());
    }

    public void release() {
        mImpl.mExtraControllerCallbacks.kill();
        mImpl.mSessionFwk.release();
    }

    /**
     * Extends the framework callback directly, unlike the library's standalone Callback, which the
     * session wraps.
     */
    public abstract static class Callback extends MediaSession.Callback {
    }

    public static final class MediaSessionImplApi21 {
        public final MediaSession mSessionFwk;
        public final MediaSession.Token mToken;
        public final Object mLock = new Object();
        public final RemoteCallbackList<IMediaControllerCallback> mExtraControllerCallbacks = new RemoteCallbackList<>();
        public PlaybackStateCompat mPlaybackState;

        MediaSessionImplApi21(MediaSession session) {
            mSessionFwk = session;
            mToken = session.getSessionToken();
        }

        public void setCallback(Callback callback, Handler handler) {
            mSessionFwk.setCallback(callback, handler);
        }
    }
}
