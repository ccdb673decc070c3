// Stand-in for Guava's Multiset.Entry: an element (a) and its count (a()).
package k3;

public final class r0_2 {
    public final Object a;
    private final int count;

    r0_2(Object element, int count) {
        this.a = element;
        this.count = count;
    }

    public int a() {
        return count;
    }
}
