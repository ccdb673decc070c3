// Stand-in for Media3's DeviceInfo: playback type, min and max volume, with their bundle keys.
package o0;

public final class g0_2 {
    public static final String q = "0", r = "1", s = "2";
    public final int n, o, p;

    public g0_2(int playbackType, int minVolume, int maxVolume) {
        n = playbackType; o = minVolume; p = maxVolume;
    }
}
