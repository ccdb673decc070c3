// Stand-in for AndroidX GradientColorInflaterCompat.ColorStops: gradient colours (mColors) and their offsets (mOffsets).
package androidx.core.content.res;

import java.util.List;

public final class ColorStops {
    public final int[] mColors;
    /** Null when the shader is to spread the colours evenly. */
    public final float[] mOffsets;

    public ColorStops(List<Integer> colors, List<Float> offsets) {
        mColors = new int[colors.size()];
        mOffsets = new float[colors.size()];
        for (int i = 0; i < mColors.length; i++) {
            mColors[i] = colors.get(i);
            mOffsets[i] = offsets.get(i);
        }
    }

    public ColorStops(int start, int end) {
        mColors = new int[] {start, end};
        mOffsets = null;
    }

    public ColorStops(int start, int center, int end) {
        mColors = new int[] {start, center, end};
        mOffsets = null;
    }
}
