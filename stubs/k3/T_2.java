// Stand-in for Guava's ImmutableSet, here the distinct elements of a multiset's counts.
package k3;

import java.util.Iterator;
import java.util.Set;

public final class T_2 extends F_2 implements Set<Object> {
    private final s0_2 counts;

    T_2(s0_2 counts) {
        this.counts = counts;
    }

    @Override
    public int size() {
        return counts.c;
    }

    @Override
    public boolean contains(Object o) {
        return counts.f(o) >= 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Arrays.asList(counts.a).subList(0, counts.c).iterator();
    }
}
