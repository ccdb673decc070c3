/*
 * Runs on the IO thread, so the file read happens here and only the finished result is posted to
 * the handler's thread.
 */
package com.jalvivex.app;

// The dream's load step, run on its background executor: reads the manifest and posts the
// result to the main thread, to be shown, or the fallback (with its refresh) when there is none.
final class DreamManifestLoader {
    private DreamManifestLoader() {}

    static void loadAndPost(XtreamDreamService s) {
        DreamData data = s.readManifest();
        // Tag 1 shows the read data; tag 0 shows the fallback, which keeps its refresh going.
        s.handler.post(data != null
                ? new ServiceDataTaskRunnable(s, data, 1)
                : new ServiceDataTaskRunnable(s, s.fallback(), 0));
    }
}
