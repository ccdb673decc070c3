// Stand-in for Guava's ImmutableCollection: a collection that refuses every change.
package k3;

import java.util.AbstractCollection;

public abstract class F_2 extends AbstractCollection<Object> {
    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }
}
