package com.jalvivex.app;

// Runs one of several service tasks, selected by taskId
public final class ServiceTaskRunnable implements Runnable {
    public final int taskId;
    public final XtreamDreamService service;

    public ServiceTaskRunnable(XtreamDreamService service, int taskId) {
        this.taskId = taskId;
        this.service = service;
    }

    @Override
    public final void run() {
        // Ids 0, 1 and 2 select fixed steps. Every other id, including negative ones, runs
        // Companion.finishDream.
        switch (this.taskId) {
            case 0:
                DreamManifestLoader.loadAndPost(this.service);
                return;
            case 1:
                DreamFallbackRefresh.refresh(this.service);
                return;
            case 2:
                XtreamDreamService.runScheduledStep(this.service);
                return;
            default:
                XtreamDreamService.Companion.finishDream(this.service);
                return;
        }
    }
}
