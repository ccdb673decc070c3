/*
 * Holds a single process-wide mute flag and volume level, defaulting to unmuted at 1.0. Both
 * fields are static and volatile, so every caller going through INSTANCE sees the latest write
 * from any thread, and setVolume stores any float without clamping it.
 */
package com.jalvivex.app;

public final class ReceiverVolumeState {
    public static final ReceiverVolumeState INSTANCE = new ReceiverVolumeState();
    private static volatile boolean muted;
    private static volatile float volume = 1.0f;

    private ReceiverVolumeState() {
    }

    public final boolean getMuted() {
        return muted;
    }

    public final float getVolume() {
        return volume;
    }

    public final void setMuted(boolean muted) {
        ReceiverVolumeState.muted = muted;
    }

    public final void setVolume(float volume) {
        ReceiverVolumeState.volume = volume;
    }
}
