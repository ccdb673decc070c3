// Stand-in for Guava's RegularImmutableMap: an immutable map keeping the builder's entry order.
package guava.collect;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.core.MultiTypeHolder;

public final class RegularImmutableMap extends ImmutableMap {
    private final Map<Object, Object> map;

    private RegularImmutableMap(Map<Object, Object> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    /**
     * Builds from the first n key/value pairs. A repeated key keeps its first place and takes the
     * later value; the first repeat is recorded as a DuplicateKey in builder.extra when it has none yet.
     */
    public static RegularImmutableMap create(int n, Object[] alternating, MultiTypeHolder builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            Object key = alternating[2 * i];
            Object value = alternating[2 * i + 1];
            CollectPreconditions.checkEntryNotNull(key, value);
            Object old = map.put(key, value);
            if (old != null && builder != null && builder.extra == null) {
                builder.extra = new DuplicateKey(key, old, value);
            }
        }
        return new RegularImmutableMap(map);
    }

    @Override
    public Set<Map.Entry<Object, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }
}
