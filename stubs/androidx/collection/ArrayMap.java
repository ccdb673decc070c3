// Stand-in for androidx's ArrayMap: here a map from metadata key to value type.
package androidx.collection;

import java.util.HashMap;

/**
 * A HashMap here, not the library's array-backed map.
 */
public final class ArrayMap<K, V> extends HashMap<K, V> {
}
