// Stand-in for a media-type helper's token matcher: g matches the HTTP token characters, which may stand unquoted.
package n3;

public final class a_2 extends j3.a_2 {
    public static final a_2 g = new a_2();

    private a_2() {
    }

    /** Letters and digits of ASCII and !#$%&'*+-.^_`|~ (RFC 7230 tchar). */
    @Override
    public boolean c(char ch) {
        return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                || "!#$%&'*+-.^_`|~".indexOf(ch) >= 0;
    }
}
