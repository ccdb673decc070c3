// Stand-in for Guava's ObjectCountHashMap: distinct keys in insertion order (keys), their counts (values), size.
package guava.collect;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.HashMap;

public final class ObjectCountHashMap {
    public Object[] keys;
    public int[] values;
    public int size;
    private HashMap<Object, Integer> slots;

    /** Starts empty with room for the expected number of keys. */
    public void init(int expected) {
        Preconditions.checkArgument(expected >= 0, "Initial capacity must be non-negative");
        keys = new Object[expected];
        values = new int[expected];
        size = 0;
        slots = new HashMap<>(expected);
    }

    /** Ensures room for capacity keys. */
    public void ensureCapacity(int capacity) {
        if (capacity > keys.length) {
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
    }

    /** Position of key, or -1 when absent. */
    int indexOf(Object key) {
        Integer slot = slots.get(key);
        return slot == null ? -1 : slot;
    }

    /** Adds count to key's count, appending the key when it is new. */
    void add(Object key, int count) {
        int slot = indexOf(key);
        if (slot < 0) {
            if (size == keys.length) {
                ensureCapacity(ImmutableCollection.Builder.expandedCapacity(size, size + 1));
            }
            slot = size++;
            keys[slot] = key;
            slots.put(key, slot);
        }
        // Adds with no check, so a sum past Integer.MAX_VALUE wraps negative, where Guava's put
        // rejects a count that is not positive.
        values[slot] += count;
    }

    ObjectCountHashMap copy() {
        ObjectCountHashMap copy = new ObjectCountHashMap();
        copy.keys = keys.clone();
        copy.values = values.clone();
        copy.size = size;
        copy.slots = new HashMap<>(slots);
        return copy;
    }
}
