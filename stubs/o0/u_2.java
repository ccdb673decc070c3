// Stand-in for Media3's Format.Builder: collects format fields (unset ones at Format's defaults) for o0.v_2.
package o0;

import java.util.Collections;
import java.util.List;

public final class u_2 {
    public String a, b, d, j, l, m, n;
    public guava.collect.ImmutableList c = guava.collect.RegularImmutableList.EMPTY;
    public int e, f, g, z, I, J, O;
    public int h = -1, i = -1, o = -1, u = -1, v = -1, w = -1, x = -1, C = -1, E = -1, F = -1, G = -1,
            H = -1, K_2 = -1, M = -1, N = -1;
    public List<byte[]> q = Collections.emptyList();
    public r_2 r;
    public long s = Long.MAX_VALUE;
    public float y = -1f, A = 1f;
    public byte[] B;
    public m_2 D;
}
