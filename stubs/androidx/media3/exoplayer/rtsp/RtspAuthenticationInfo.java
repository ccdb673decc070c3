// Stand-in for Media3's RtspAuthenticationInfo: the server's auth scheme; getAuthorizationHeaderValue builds the
// Authorization value.
package androidx.media3.exoplayer.rtsp;

import android.net.Uri;
import androidx.media3.common.ParserException;
import androidx.media3.exoplayer.rtsp.RtspMessageUtil.RtspAuthUserInfo;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class RtspAuthenticationInfo {
    public final String authenticationMechanism;

    public RtspAuthenticationInfo(String scheme) {
        this.authenticationMechanism = scheme;
    }

    /** Basic credentials; any other scheme is not supported and fails as a parser error. */
    public String getAuthorizationHeaderValue(RtspAuthUserInfo credentials, Uri uri, int method)
            throws ParserException {
        // Digest fails here, whereas Media3 also builds Digest responses from the uri and method.
        if (!"Basic".equals(authenticationMechanism)) {
            throw new ParserException("Unsupported authentication scheme: " + authenticationMechanism);
        }
        String pair = credentials.username + ":" + credentials.password;
        return "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
    }
}
