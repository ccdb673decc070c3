// Stand-in for Guava's ImmutableListMultimap of headers: keys in order, each with its immutable value list.
package k3;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class L_2 {
    public final Entries r;

    /** Copies the entries in order; a key with no values is left out, as a multimap holds none. */
    public L_2(Map<?, ? extends Collection<?>> map) {
        LinkedHashMap<Object, K> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ? extends Collection<?>> e : map.entrySet()) {
            if (!e.getValue().isEmpty()) {
                copy.put(e.getKey(), K.j(e.getValue()));
            }
        }
        r = new Entries(Collections.unmodifiableMap(copy));
    }

    public K get(Object key) {
        K values = r.get(key);
        return values == null ? v0_2.r : values;
    }

    /** Read-only key -> values map; keySet is raw so a caller may view the keys as header names. */
    public static final class Entries extends AbstractMap<Object, K> {
        private final Map<Object, K> map;

        Entries(Map<Object, K> map) {
            this.map = map;
        }

        @Override
        public Set<Map.Entry<Object, K>> entrySet() {
            return map.entrySet();
        }

        @Override
        public K get(Object key) {
            return map.get(key);
        }

        @SuppressWarnings("rawtypes")
        @Override
        public Set keySet() {
            return map.keySet();
        }
    }
}
