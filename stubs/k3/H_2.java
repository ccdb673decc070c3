// Stand-in for Guava's ImmutableList.Builder: c(e) adds a non-null element, f() builds the list.
package k3;

import java.util.ArrayList;
import java.util.Objects;

public final class H_2 {
    private final ArrayList<Object> items = new ArrayList<>();

    public H_2 c(Object element) {
        items.add(Objects.requireNonNull(element));
        return this;
    }

    public v0_2 f() {
        return items.isEmpty() ? v0_2.r : new v0_2(items.toArray());
    }
}
