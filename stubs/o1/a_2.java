// Stand-in for a Media3 value carrying a time in microseconds (b).
package o1;

public final class a_2 {
    public final long b;

    public a_2(long timeUs) {
        this.b = timeUs;
    }
}
