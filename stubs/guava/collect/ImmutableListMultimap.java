// Stand-in for Guava's ImmutableListMultimap of headers: keys in order, each with its immutable value list.
package guava.collect;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableListMultimap {
    public final Entries map;

    /** Copies the entries in order; a key with no values is left out, as a multimap holds none. */
    public ImmutableListMultimap(Map<?, ? extends Collection<?>> map) {
        LinkedHashMap<Object, ImmutableList> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ? extends Collection<?>> e : map.entrySet()) {
            if (!e.getValue().isEmpty()) {
                // A null key is kept here, while Guava's immutable multimaps reject null keys;
                // null values still fail in ImmutableList.copyOf.
                copy.put(e.getKey(), ImmutableList.copyOf(e.getValue()));
            }
        }
        this.map = new Entries(Collections.unmodifiableMap(copy));
    }

    public ImmutableList get(Object key) {
        ImmutableList values = map.get(key);
        return values == null ? RegularImmutableList.EMPTY : values;
    }

    /** Read-only key -> values map; keySet is raw so a caller may view the keys as header names. */
    public static final class Entries extends AbstractMap<Object, ImmutableList> {
        private final Map<Object, ImmutableList> map;

        Entries(Map<Object, ImmutableList> map) {
            this.map = map;
        }

        @Override
        public Set<Map.Entry<Object, ImmutableList>> entrySet() {
            return map.entrySet();
        }

        @Override
        public ImmutableList get(Object key) {
            return map.get(key);
        }

        @SuppressWarnings("rawtypes")
        @Override
        public Set keySet() {
            return map.keySet();
        }
    }
}
