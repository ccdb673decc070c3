/*
 * Holds a service, dream data and a task id, so that one of two static service steps can run later
 * through Runnable.
 */
package com.jalvivex.app;

// Runs one of two service tasks that take dream data, selected by taskId
public final class ServiceDataTaskRunnable implements Runnable {
    public final int taskId;
    public final DreamData data;
    public final XtreamDreamService service;

    public ServiceDataTaskRunnable(XtreamDreamService service, DreamData dreamData, int taskId) {
        this.taskId = taskId;
        this.service = service;
        this.data = dreamData;
    }

    @Override
    public final void run() {
        // Id 0 shows the fallback. Every other id, including negative ones, applies the dream
        // data.
        switch (this.taskId) {
            case 0:
                DreamFallbackRefresh.showFallback(this.service, this.data);
                return;
            default:
                XtreamDreamService.applyDreamData(this.service, this.data);
                return;
        }
    }
}
