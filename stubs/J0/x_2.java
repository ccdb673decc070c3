// Stand-in for Media3's LoadEventInfo: the load task's id.
package J0;

public final class x_2 {
    public final long a;

    public x_2(long loadTaskId) {
        this.a = loadTaskId;
    }
}
