// Stand-in for MediaSessionCompat.Callback: the framework callback (onPlay, onPause, onSkipTo*, onStop) itself.
package android.support.v4.media.session;

import android.media.session.MediaSession;

public abstract class k extends MediaSession.Callback {
}
