// Stand-in for Media3's RtspMessageChannel: send sends a message's lines, joined by CRLF, to the stream.
package androidx.media3.exoplayer.rtsp;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class RtspMessageChannel {
    private final OutputStream outputStream;

    public RtspMessageChannel(OutputStream out) {
        this.outputStream = out;
    }

    public void send(List<?> lines) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            s.append(i == 0 ? "" : "\r\n").append(lines.get(i));
        }
        // Written at once on the caller's thread, whereas Media3 sends on its own thread.
        try {
            outputStream.write(s.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
