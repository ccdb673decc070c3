// Stand-in for Media3's Player.Listener (in Player): the callbacks TypeAdapter's listener events call.
package androidx.media3.common;

import androidx.media3.exoplayer.ExoPlaybackException;

public interface Player {
    interface Listener {
        void onPlayerError(ExoPlaybackException error);

        void onRenderedFirstFrame();
    }
}
