// Stand-in for Guava's ImmutableIntArray: the values (a); p is the empty array.
package o3;

public final class a_2 {
    public static final a_2 p = new a_2(new int[0]);
    public final int[] a;

    public a_2(int[] values) {
        this.a = values.clone();
    }
}
