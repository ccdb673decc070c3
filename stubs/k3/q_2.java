// Stand-in for Guava's CollectPreconditions.checkEntryNotNull.
package k3;

public final class q_2 {
    private q_2() {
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
