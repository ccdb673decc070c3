// Stand-in for Guava's RegularImmutableMap: an immutable map keeping the builder's entry order.
package k3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.core.MultiTypeHolder;

public final class A0_2 extends N_2 {
    private final Map<Object, Object> map;

    private A0_2(Map<Object, Object> map) {
        this.map = Collections.unmodifiableMap(map);
    }

    /**
     * Builds from the first n key/value pairs. A repeated key keeps its first place and takes the
     * later value; the first repeat is recorded as an M_2 in builder.extra when it has none yet.
     */
    public static A0_2 g(int n, Object[] alternating, MultiTypeHolder builder) {
        LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < n; i++) {
            Object key = alternating[2 * i];
            Object value = alternating[2 * i + 1];
            q_2.d(key, value);
            Object old = map.put(key, value);
            if (old != null && builder != null && builder.extra == null) {
                builder.extra = new M_2(key, old, value);
            }
        }
        return new A0_2(map);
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
