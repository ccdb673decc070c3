// Stand-in for Guava's RegularImmutableList: an immutable list backed by an array; r is the empty list.
package k3;

import com.google.common.base.Preconditions;

public final class v0_2 extends K {
    public static final v0_2 r = new v0_2(new Object[0]);

    private final Object[] items;

    v0_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[Preconditions.checkElementIndex(index, items.length)];
    }

    @Override
    public int size() {
        return items.length;
    }
}
