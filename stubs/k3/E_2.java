// Stand-in for Guava's ImmutableCollection.Builder.expandedCapacity: the next storage size.
package k3;

public final class E_2 {
    private E_2() {
    }

    /** Grows by half plus one; when that is still short, to the power of two at or above minCapacity. */
    public static int b(int oldLength, int minCapacity) {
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
