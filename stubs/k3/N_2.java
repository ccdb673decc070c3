// Stand-in for Guava's ImmutableMap: a map that refuses every change.
package k3;

import java.util.AbstractMap;

public abstract class N_2 extends AbstractMap<Object, Object> {
}
