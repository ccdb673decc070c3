// Stand-in for Guava's Multiset: a collection that counts equal elements.
package k3;

import java.util.Collection;

public interface p0_2 extends Collection<Object> {
}
