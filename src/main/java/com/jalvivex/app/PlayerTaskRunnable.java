/*
 * Packages a seek to positionMs as a Runnable. Action 0 seeks the native player of a
 * VideoActivity, and any other action seeks the page video through a SnifferBridge.
 */
package com.jalvivex.app;

public final class PlayerTaskRunnable implements Runnable {
    public final int action;
    /**
     * The runtime type of target must match the action, because run casts it to VideoActivity or
     * SnifferBridge.
     */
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
            case 0: NativePlayerControl.seekPlayer((VideoActivity) target, positionMs); break;
            default: SnifferBridge.seekPageVideo((SnifferBridge) target, positionMs); break;
        }
    }
}
