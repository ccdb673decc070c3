// Stand-in for Guava's ObjectCountHashMap: distinct keys in insertion order (a), their counts (b), size c.
package k3;

import com.google.common.base.Preconditions;

import java.util.Arrays;
import java.util.HashMap;

public final class s0_2 {
    public Object[] a;
    public int[] b;
    public int c;
    private HashMap<Object, Integer> slots;

    /** Starts empty with room for the expected number of keys. */
    public void d(int expected) {
        Preconditions.checkArgument(expected >= 0, "Initial capacity must be non-negative");
        a = new Object[expected];
        b = new int[expected];
        c = 0;
        slots = new HashMap<>(expected);
    }

    /** Ensures room for capacity keys. */
    public void a(int capacity) {
        if (capacity > a.length) {
            a = Arrays.copyOf(a, capacity);
            b = Arrays.copyOf(b, capacity);
        }
    }

    /** Position of key, or -1 when absent. */
    int f(Object key) {
        Integer slot = slots.get(key);
        return slot == null ? -1 : slot;
    }

    /** Adds count to key's count, appending the key when it is new. */
    void add(Object key, int count) {
        int slot = f(key);
        if (slot < 0) {
            if (c == a.length) {
                a(E_2.b(c, c + 1));
            }
            slot = c++;
            a[slot] = key;
            slots.put(key, slot);
        }
        b[slot] += count;
    }

    s0_2 copy() {
        s0_2 copy = new s0_2();
        copy.a = a.clone();
        copy.b = b.clone();
        copy.c = c;
        copy.slots = new HashMap<>(slots);
        return copy;
    }
}
