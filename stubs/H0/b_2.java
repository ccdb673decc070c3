// Stand-in for Media3's RtspAuthenticationInfo: the server's auth scheme; g builds the Authorization value.
package H0;

import android.net.Uri;
import androidx.media3.common.ParserException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class b_2 {
    public final String a;

    public b_2(String scheme) {
        this.a = scheme;
    }

    /** Basic credentials; any other scheme is not supported and fails as a parser error. */
    public String g(c_2 credentials, Uri uri, int method) throws ParserException {
        if (!"Basic".equals(a)) {
            throw new ParserException("Unsupported authentication scheme: " + a);
        }
        String pair = credentials.a + ":" + credentials.b;
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }
}
