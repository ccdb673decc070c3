// Stand-in for a library's precondition checks (argument, state and index checks).
package h2;

public final class h0 {
    private h0() {
    }

    /** Argument check: throws IllegalArgumentException with the message when the condition fails. */
    public static void j(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** State check: throws IllegalStateException with the message when the condition fails. */
    public static void w(Object message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** State check without a message. */
    public static void x(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /** Element index check: index must lie in [0, size). */
    public static int p(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return index;
    }
}
