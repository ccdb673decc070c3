// Stand-in for Guava's CharMatcher.none(): matches no character, so a splitter with it trims nothing.
package j3;

public final class b_2 extends a_2 {
    public static final b_2 s = new b_2();

    private b_2() {
    }

    @Override
    public boolean c(char ch) {
        return false;
    }
}
