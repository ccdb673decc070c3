// Stand-in for Guava's ImmutableCollection: a collection that refuses every change; Builder.expandedCapacity the next storage size.
package guava.collect;

import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection<Object> {
    /**
     * addAll, clear and the rest fall to AbstractCollection, which returns quietly on empty input
     * where Guava always throws.
     */
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    public static final class Builder {
        private Builder() {
        }

        /** Grows by half plus one; when that is still short, to the power of two at or above minCapacity. */
        public static int expandedCapacity(int oldLength, int minCapacity) {
            if (minCapacity < 0) {
                throw new AssertionError("cannot store more than MAX_VALUE elements");
            }
            int capacity = oldLength + (oldLength >> 1) + 1;
            if (capacity < minCapacity) {
                capacity = Integer.highestOneBit(minCapacity - 1) << 1;
            }
            return capacity < 0 ? Integer.MAX_VALUE : capacity;
        }
    }
}
