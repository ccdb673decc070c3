/*
 * One volatile static holds a single channel list for the whole process. The last set call wins,
 * and VideoActivity treats a null read as an empty list.
 */
package com.jalvivex.app;

/**
 * Carries the live channel list (a JSON array string) from launchLive to VideoActivity, which
 * would be too large for an intent extra.
 */
public final class NativePlayerPayload {
    public static final NativePlayerPayload INSTANCE = new NativePlayerPayload();
    private static volatile String channels;

    private NativePlayerPayload() {
    }

    public final String getChannels() {
        return channels;
    }

    public final void setChannels(String channels) {
        NativePlayerPayload.channels = channels;
    }
}
