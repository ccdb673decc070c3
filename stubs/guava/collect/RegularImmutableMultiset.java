// Stand-in for Guava's RegularImmutableMultiset: an immutable multiset over counts (contents); EMPTY is the empty one.
package guava.collect;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class RegularImmutableMultiset extends ImmutableMultiset {
    public static final RegularImmutableMultiset EMPTY = new RegularImmutableMultiset(empty());

    public final ObjectCountHashMap contents;
    private final int size;

    public RegularImmutableMultiset(ObjectCountHashMap counts) {
        this.contents = counts;
        long total = 0;
        for (int i = 0; i < counts.size; i++) {
            total += counts.values[i];
        }
        this.size = (int) Math.min(total, Integer.MAX_VALUE);
    }

    private static ObjectCountHashMap empty() {
        ObjectCountHashMap counts = new ObjectCountHashMap();
        counts.init(0);
        return counts;
    }

    /** The distinct elements. */
    public ImmutableSet elementSet() {
        // A new set is built on every call, whereas Guava's RegularImmutableMultiset caches its
        // element set.
        return new ImmutableSet(contents);
    }

    @Override
    public Set<Multiset.Entry> entrySet() {
        return new AbstractSet<Multiset.Entry>() {
            @Override
            public Iterator<Multiset.Entry> iterator() {
                ArrayList<Multiset.Entry> entries = new ArrayList<>(contents.size);
                for (int i = 0; i < contents.size; i++) {
                    entries.add(new Multiset.Entry(contents.keys[i], contents.values[i]));
                }
                return java.util.Collections.unmodifiableList(entries).iterator();
            }

            @Override
            public int size() {
                return contents.size;
            }
        };
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean contains(Object o) {
        return contents.indexOf(o) >= 0;
    }

    /** Each element repeated by its count, elements in first-added order. */
    @Override
    public Iterator<Object> iterator() {
        ArrayList<Object> all = new ArrayList<>(size);
        for (int i = 0; i < contents.size; i++) {
            for (int n = 0; n < contents.values[i]; n++) {
                all.add(contents.keys[i]);
            }
        }
        return java.util.Collections.unmodifiableList(all).iterator();
    }
}
