// Stand-in for Guava's RegularImmutableMultiset: an immutable multiset over counts r; u is the empty one.
package k3;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class B0_2 extends U_2 {
    public static final B0_2 u = new B0_2(empty());

    public final s0_2 r;
    private final int size;

    public B0_2(s0_2 counts) {
        this.r = counts;
        long total = 0;
        for (int i = 0; i < counts.c; i++) {
            total += counts.b[i];
        }
        this.size = (int) Math.min(total, Integer.MAX_VALUE);
    }

    private static s0_2 empty() {
        s0_2 counts = new s0_2();
        counts.d(0);
        return counts;
    }

    /** The distinct elements. */
    public T_2 h() {
        return new T_2(r);
    }

    @Override
    public Set<r0_2> i() {
        return new AbstractSet<r0_2>() {
            @Override
            public Iterator<r0_2> iterator() {
                ArrayList<r0_2> entries = new ArrayList<>(r.c);
                for (int i = 0; i < r.c; i++) {
                    entries.add(new r0_2(r.a[i], r.b[i]));
                }
                return java.util.Collections.unmodifiableList(entries).iterator();
            }

            @Override
            public int size() {
                return r.c;
            }
        };
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean contains(Object o) {
        return r.f(o) >= 0;
    }

    /** Each element repeated by its count, elements in first-added order. */
    @Override
    public Iterator<Object> iterator() {
        ArrayList<Object> all = new ArrayList<>(size);
        for (int i = 0; i < r.c; i++) {
            for (int n = 0; n < r.b[i]; n++) {
                all.add(r.a[i]);
            }
        }
        return java.util.Collections.unmodifiableList(all).iterator();
    }
}
