// Stand-in for Guava's ImmutableSet, here the distinct elements of a multiset's counts.
package guava.collect;

import java.util.Iterator;
import java.util.Set;

/**
 * Equals and hashCode stay Object's, unlike Guava's ImmutableSet, which compares elements.
 */
public final class ImmutableSet extends ImmutableCollection implements Set<Object> {
    private final ObjectCountHashMap counts;

    ImmutableSet(ObjectCountHashMap counts) {
        this.counts = counts;
    }

    @Override
    public int size() {
        return counts.size;
    }

    @Override
    public boolean contains(Object o) {
        return counts.indexOf(o) >= 0;
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Arrays.asList(counts.keys).subList(0, counts.size).iterator();
    }
}
