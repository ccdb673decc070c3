// Stand-in for Media3's Format: a track's fields, its bundle keys, R the defaults and c() the bundle form.
package o0;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class v_2 {
    public static final String S = k(0), T = k(1), x0 = k(2), U = k(3), V = k(4), W = k(5), y0 = k(6),
            X = k(7), Y = k(8), Z = k(9), C0 = k(10), a0 = k(11), b0 = k(12), c0 = k(13), d0 = k(14),
            e0 = k(15), f0 = k(16), g0 = k(17), h0_2 = k(18), A0 = k(19), B0 = k(20), i0 = k(21),
            j0 = k(22), k0 = k(23), l0 = k(24), m0 = k(25), z0 = k(26), n0 = k(27), o0_3 = k(28),
            p0 = k(29), q0 = k(30), r0_3 = k(31), s0 = k(32), t0 = k(33), v0_3 = k(34), w0 = k(35),
            u0 = k(36);
    public static final v_2 R = new v_2(new u_2());

    public final String a, b, d, k, m, n, o;
    public final guava.collect.ImmutableList c;
    public final int e, f, g, h, i, p, v, w, x, y, A, D, F, G, H, I, J, K_2, L, N, O, P;
    public final List<byte[]> q;
    public final r_2 r;
    public final long t;
    public final float z, B;
    public final byte[] C;
    public final m_2 E;

    private static String k(int i) {
        return Integer.toString(i, 36);
    }

    public v_2(u_2 u) {
        a = u.a; b = u.b; c = u.c; d = u.d; e = u.e; f = u.f; g = u.g; h = u.h; i = u.i; k = u.j;
        m = u.l; n = u.m; o = u.n; p = u.o; q = u.q; r = u.r; t = u.s; v = u.u; w = u.v; x = u.w;
        y = u.x; z = u.y; A = u.z; B = u.A; C = u.B; D = u.C; E = u.D; F = u.E; G = u.F; H = u.G;
        I = u.H; J = u.I; K_2 = u.J; L = u.K_2; N = u.M; O = u.N; P = u.O;
    }

    /** Writes every field under the keys the bundle reader (TypeAdapter type 14) uses. */
    public Bundle c() {
        Bundle out = new Bundle();
        out.putString(S, a);
        out.putString(T, b);
        ArrayList<Bundle> labels = new ArrayList<>();
        for (Object l : c) {
            Bundle lb = new Bundle();
            lb.putString(y_2.c, ((y_2) l).a);
            lb.putString(y_2.d, ((y_2) l).b);
            labels.add(lb);
        }
        out.putParcelableArrayList(x0, labels);
        out.putString(U, d);
        out.putInt(V, e);
        out.putInt(W, f);
        out.putInt(y0, g);
        out.putInt(X, h);
        out.putInt(Y, i);
        out.putString(Z, k);
        out.putString(C0, m);
        out.putString(a0, n);
        out.putString(b0, o);
        out.putInt(c0, p);
        for (int j = 0; j < q.size(); j++) {
            out.putByteArray(d0 + "_" + Integer.toString(j, 36), q.get(j));
        }
        out.putParcelable(e0, r);
        out.putLong(f0, t);
        out.putInt(g0, v);
        out.putInt(h0_2, w);
        out.putInt(A0, x);
        out.putInt(B0, y);
        out.putFloat(i0, z);
        out.putInt(j0, A);
        out.putFloat(k0, B);
        out.putByteArray(l0, C);
        out.putInt(m0, D);
        if (E != null) {
            out.putBundle(n0, E.c());
        }
        out.putInt(z0, F);
        out.putInt(o0_3, G);
        out.putInt(p0, H);
        out.putInt(q0, I);
        out.putInt(r0_3, J);
        out.putInt(s0, K_2);
        out.putInt(t0, L);
        out.putInt(v0_3, N);
        out.putInt(w0, O);
        out.putInt(u0, P);
        return out;
    }
}
