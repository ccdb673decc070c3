// Stand-in for a Media3 wrapper around an r0.C_2 value (a).
package w0;

public final class d_2 {
    public final r0.C_2 a;

    public d_2(r0.C_2 value) {
        this.a = value;
    }
}
