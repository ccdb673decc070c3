// Stand-in for Guava's ImmutableMultiset: an immutable counting collection; i() its entries.
package k3;

import java.util.Set;

public abstract class U_2 extends F_2 implements p0_2 {
    public abstract Set<r0_2> i();
}
