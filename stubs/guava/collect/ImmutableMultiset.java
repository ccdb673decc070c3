// Stand-in for Guava's ImmutableMultiset: an immutable counting collection; entrySet() its entries.
package guava.collect;

import com.google.common.base.Preconditions;

import java.util.Objects;
import java.util.Set;

public abstract class ImmutableMultiset extends ImmutableCollection implements Multiset {
    public abstract Set<Multiset.Entry> entrySet();

    /** contents holds the counts, buildInvoked is set once a multiset took them. */
    public static final class Builder {
        public ObjectCountHashMap contents;
        public boolean buildInvoked;

        /** Adds count occurrences of element; a built multiset keeps its own counts. */
        public Builder addCopies(int count, Object element) {
            // Takes the count before the element, the reverse of Guava's addCopies(element,
            // occurrences).
            Objects.requireNonNull(element);
            Preconditions.checkArgument(count >= 0, "occurrences cannot be negative: " + count);
            if (count == 0) {
                return this;
            }
            if (buildInvoked) {
                contents = contents.copy();
                buildInvoked = false;
            }
            contents.add(element, count);
            return this;
        }

        public Builder add(Object element) {
            return addCopies(1, element);
        }
    }
}
