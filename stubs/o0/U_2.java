// Stand-in for Media3's ParserException: malformed or unsupported media data.
package o0;

import java.io.IOException;

public class U_2 extends IOException {
    public U_2(String message) {
        super(message);
    }
}
