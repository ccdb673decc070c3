// Stand-in for Media3's LoadEventInfo: the load task's id.
package androidx.media3.exoplayer.source;

public final class LoadEventInfo {
    public final long loadTaskId;

    public LoadEventInfo(long loadTaskId) {
        this.loadTaskId = loadTaskId;
    }
}
