// Stand-in for Media3's MediaPeriodId: the period's uid.
package J0;

public final class F_2 {
    public final Object a;

    public F_2(Object periodUid) {
        this.a = periodUid;
    }
}
