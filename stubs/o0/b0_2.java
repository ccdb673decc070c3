// Stand-in for Media3's Player.Listener: the callbacks TypeAdapter's listener events call.
package o0;

public interface b0_2 {
    void onPlayerError(v0.k error);

    void onRenderedFirstFrame();
}
