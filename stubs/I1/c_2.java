// Stand-in for an unchecked failure (unsupported resource, or a timed-out operation).
package I1;

public final class c_2 extends RuntimeException {
    public c_2() {
    }

    public c_2(String message) {
        super(message);
    }
}
