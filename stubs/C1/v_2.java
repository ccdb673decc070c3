// Stand-in for AndroidX GradientColorInflaterCompat.ColorStops: gradient colours (o) and their offsets (p).
package C1;

import java.util.List;

public final class v_2 {
    public final int[] o;
    /** Null when the shader is to spread the colours evenly. */
    public final float[] p;

    public v_2(List<Integer> colors, List<Float> offsets) {
        o = new int[colors.size()];
        p = new float[colors.size()];
        for (int i = 0; i < o.length; i++) {
            o[i] = colors.get(i);
            p[i] = offsets.get(i);
        }
    }

    public v_2(int start, int end) {
        o = new int[] {start, end};
        p = null;
    }

    public v_2(int start, int center, int end) {
        o = new int[] {start, center, end};
        p = null;
    }
}
