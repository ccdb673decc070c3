// Stand-in for Media3's Player.Listener (in Player): the callbacks TypeAdapter's listener events call.
package androidx.media3.common;

public interface Player {
    interface Listener {
        void onPlayerError(v0.k error);

        void onRenderedFirstFrame();
    }
}
