// Stand-in for Guava's RegularImmutableList: an immutable list backed by an array; EMPTY is the empty list.
package guava.collect;

import com.google.common.base.Preconditions;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);

    private final Object[] items;

    RegularImmutableList(Object[] items) {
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
