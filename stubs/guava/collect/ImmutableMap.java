// Stand-in for Guava's ImmutableMap: a map that refuses every change.
package guava.collect;

import java.util.AbstractMap;

public abstract class ImmutableMap extends AbstractMap<Object, Object> {
}
