package com.jalvivex.app;

/**
 * Action 0 calls PipBridge.b; any other value calls PipBridge.a.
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
        switch (action) { case 0: PipBridge.b(bridge); break; default: PipBridge.a(bridge); break; }
    }
}
