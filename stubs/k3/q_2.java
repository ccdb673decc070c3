// Stand-in for Guava's Iterables.getLast and CollectPreconditions.checkEntryNotNull.
package k3;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class q_2 {
    private q_2() {
    }

    public static Object l(Iterable<?> it) {
        if (it instanceof List) {
            List<?> list = (List<?>) it;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<?> iterator = it.iterator();
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    public static void d(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
