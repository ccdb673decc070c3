// Stand-in for Guava's CharMatcher: c(ch) says whether a character matches.
package j3;

public abstract class a_2 {
    public abstract boolean c(char ch);
}
