// Stand-in for Guava's Multiset: a collection that counts equal elements; an Entry is an element and its count.
package guava.collect;

import java.util.Collection;

public interface Multiset extends Collection<Object> {
    /**
     * A final class here; Guava's Multiset.Entry is an interface with getElement().
     */
    final class Entry {
        public final Object element;
        private final int count;

        Entry(Object element, int count) {
            this.element = element;
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
