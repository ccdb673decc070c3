// Stand-in for Guava's ImmutableMultiset.Builder: a holds the counts, b is set once a multiset took them.
package k3;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class S_2 {
    public s0_2 a;
    public boolean b;

    /** Adds count occurrences of element; a built multiset keeps its own counts. */
    public S_2 c(int count, Object element) {
        Objects.requireNonNull(element);
        Preconditions.checkArgument(count >= 0, "occurrences cannot be negative: " + count);
        if (count == 0) {
            return this;
        }
        if (b) {
            a = a.copy();
            b = false;
        }
        a.add(element, count);
        return this;
    }

    public S_2 a(Object element) {
        return c(1, element);
    }
}
