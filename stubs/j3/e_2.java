// Stand-in for Guava's CharMatcher.is: matches one character.
package j3;

public final class e_2 extends a_2 {
    private final char match;

    /** The int picks the matcher form; 0, the "is" form, is the only one used. */
    public e_2(char match, int form) {
        this.match = match;
    }

    @Override
    public boolean c(char ch) {
        return ch == match;
    }
}
