// Stand-in for Guava's ImmutableList: a read-only random-access list; builder() a Builder, copyOf(c) a copy.
package guava.collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableList extends ImmutableCollection implements List<Object>, RandomAccess {
    // Read-only list view over get/size; its mutators throw UnsupportedOperationException.
    private final List<Object> view = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return ImmutableList.this.get(index);
        }

        @Override
        public int size() {
            return ImmutableList.this.size();
        }
    };

    public static Builder builder() {
        return new Builder();
    }

    /** Returns c itself when it already is immutable, else a copy (null elements rejected). */
    public static ImmutableList copyOf(Collection<?> c) {
        if (c instanceof ImmutableList) {
            return (ImmutableList) c;
        }
        Builder builder = new Builder();
        for (Object e : c) {
            builder.add(e);
        }
        return builder.build();
    }

    @Override
    public Iterator<Object> iterator() {
        return view.iterator();
    }

    @Override
    public ListIterator<Object> listIterator() {
        return view.listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return view.listIterator(index);
    }

    @Override
    public List<Object> subList(int from, int to) {
        // Gives a plain unmodifiable List, not an ImmutableList as Guava's subList does, so copyOf
        // of it copies instead of returning it.
        return Collections.unmodifiableList(view.subList(from, to));
    }

    @Override
    public int indexOf(Object o) {
        return view.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return view.lastIndexOf(o);
    }

    @Override
    public boolean equals(Object o) {
        return view.equals(o);
    }

    @Override
    public int hashCode() {
        return view.hashCode();
    }

    @Override
    public final boolean addAll(int index, Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    /** add(e) adds a non-null element, build() builds the list. */
    public static final class Builder {
        private final ArrayList<Object> items = new ArrayList<>();

        public Builder add(Object element) {
            items.add(Objects.requireNonNull(element));
            return this;
        }

        public RegularImmutableList build() {
            return items.isEmpty() ? RegularImmutableList.EMPTY : new RegularImmutableList(items.toArray());
        }
    }
}
