// Stand-in for Media3's RtspMediaSource.RtspPlaybackException: an RTSP failure wrapping its cause.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;

public final class RtspPlaybackException extends IOException {
    public RtspPlaybackException(Throwable cause) {
        super(cause);
    }
}
