/*
 * Keeps the dream retrying while its manifest can't be read. showFallback displays the fallback
 * data and posts a delayed task for the next refresh, and refresh hands the load back to the IO
 * executor.
 */
package com.jalvivex.app;

// While no manifest can be read the dream shows the fallback and reloads on a schedule.
final class DreamFallbackRefresh {
    private DreamFallbackRefresh() {}

    // Main thread, when the refresh is due: load again off the main thread.
    static void refresh(XtreamDreamService s) {
        XtreamDreamService.IO.execute(new ServiceTaskRunnable(s, 0));
    }

    // Main thread: shows the fallback and schedules the next refresh.
    static void showFallback(XtreamDreamService s, DreamData fallback) {
        // A stop can land between the background load and this post. Returning here also ends the
        // refresh chain, because nothing new is scheduled.
        if (s.stopped) {
            return;
        }
        XtreamDreamService.applyDreamData(s, fallback);
        s.handler.postDelayed(new ServiceTaskRunnable(s, 1), XtreamDreamService.REFRESH_MS);
    }
}
