// Stand-in for Guava's ImmutableList: a read-only random-access list; i() a builder, j(c) a copy.
package k3;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class K extends F_2 implements List<Object>, RandomAccess {
    // Read-only list view over get/size; its mutators throw UnsupportedOperationException.
    private final List<Object> view = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return K.this.get(index);
        }

        @Override
        public int size() {
            return K.this.size();
        }
    };

    public static H_2 i() {
        return new H_2();
    }

    /** Returns c itself when it already is immutable, else a copy (null elements rejected). */
    public static K j(Collection<?> c) {
        if (c instanceof K) {
            return (K) c;
        }
        H_2 builder = new H_2();
        for (Object e : c) {
            builder.c(e);
        }
        return builder.f();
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
}
