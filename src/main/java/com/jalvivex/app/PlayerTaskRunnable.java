package com.jalvivex.app;

/**
 * For action 0 the target must be a VideoActivity; otherwise a SnifferBridge, or the cast throws.
 */
public final class PlayerTaskRunnable implements Runnable {
    public final int action;
    public final Object target;
    public final long positionMs;
    public PlayerTaskRunnable(Object target, long positionMs, int action) {
        this.action = action;
        this.target = target;
        this.positionMs = positionMs;
    }
    @Override
    public void run() {
        switch (action) {
            case 0: NativePlayerControl.c((VideoActivity) target, positionMs); break;
            default: SnifferBridge.f((SnifferBridge) target, positionMs); break;
        }
    }
}
