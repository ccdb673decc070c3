// Stand-in for a Media3 wrapper around a Clock value (a).
package w0;

public final class d_2 {
    public final androidx.media3.common.util.Clock a;

    public d_2(androidx.media3.common.util.Clock value) {
        this.a = value;
    }
}
