// Stand-in for Media3's RtspMessageChannel: c sends a message's lines, joined by CRLF, to the stream.
package H0;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class d_2 {
    private final OutputStream a;

    public d_2(OutputStream out) {
        this.a = out;
    }

    public void c(List<?> lines) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < lines.size(); i++) {
            s.append(i == 0 ? "" : "\r\n").append(lines.get(i));
        }
        try {
            a.write(s.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
