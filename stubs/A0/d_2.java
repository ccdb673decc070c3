// Stand-in for Media3's RtspPlaybackException: an RTSP failure wrapping its cause.
package A0;

import java.io.IOException;

public final class d_2 extends IOException {
    public d_2(Throwable cause) {
        super(cause);
    }
}
