/*
 * Packages a picture-in-picture enter or expand call on the held PipBridge as a Runnable, so the
 * call happens only when the runnable is executed.
 */
package com.jalvivex.app;

/**
 * Action 0 calls PipBridge.runEnterPip; any other value calls PipBridge.runExpandPip.
 */
public final class PipActionRunnable implements Runnable {
    public final int action;
    public final PipBridge bridge;
    public PipActionRunnable(PipBridge bridge, int action) {
        this.action = action;
        this.bridge = bridge;
    }
    @Override
    public void run() {
        switch (action) { case 0: PipBridge.runEnterPip(bridge); break; default: PipBridge.runExpandPip(bridge); break; }
    }
}
