// Stand-in for Guava's MediaType.TOKEN_MATCHER: matches the HTTP token characters, which may stand unquoted.
package guava.net;

import com.google.common.base.CharMatcher;

public final class MediaType {
    public static final CharMatcher TOKEN_MATCHER = new CharMatcher() {
        /** Letters and digits of ASCII and !#$%&'*+-.^_`|~ (RFC 7230 tchar). */
        @Override
        public boolean matches(char ch) {
            // Rejects { and }, which Guava's matcher, following RFC 2045, accepts.
            return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || "!#$%&'*+-.^_`|~".indexOf(ch) >= 0;
        }
    };

    private MediaType() {
    }
}
