package com.jalvivex.app;

// Runs one of several service tasks, selected by taskId
public final class ServiceTaskRunnable implements Runnable {
    public final int taskId;
    public final XtreamDreamService service;

    public ServiceTaskRunnable(XtreamDreamService service, int i) {
        this.taskId = i;
        this.service = service;
    }

    @Override
    public final void run() {
        // Ids 0, 1 and 2 select fixed steps. Every other id, including negative ones, runs
        // Companion.runFor.
        switch (this.taskId) {
            case 0:
                com.jalvivex.app.XtreamDreamService$onManifestLoaded$1.continueAfterLoad(this.service);
                return;
            case 1:
                com.jalvivex.app.XtreamDreamService$scheduleFallbackRefresh$1.refresh(this.service);
                return;
            case 2:
                XtreamDreamService.runScheduledStep(this.service);
                return;
            default:
                XtreamDreamService.Companion.runFor(this.service);
                return;
        }
    }
}
