// Stand-in for Media3's DeviceInfo: playback type, min and max volume, with their bundle keys.
package androidx.media3.common;

public final class DeviceInfo {
    public static final String FIELD_PLAYBACK_TYPE = "0", FIELD_MIN_VOLUME = "1", FIELD_MAX_VOLUME = "2";
    public final int playbackType, minVolume, maxVolume;

    public DeviceInfo(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType; this.minVolume = minVolume; this.maxVolume = maxVolume;
    }
}
