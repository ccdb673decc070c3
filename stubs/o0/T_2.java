// Stand-in for Media3's MimeTypes: p normalises a MIME type (lower case, aliases to their standard names).
package o0;

import java.util.Locale;

public final class T_2 {
    private T_2() {
    }

    public static String p(String mimeType) {
        if (mimeType == null) {
            return null;
        }
        String m = mimeType.toLowerCase(Locale.ROOT);
        switch (m) {
            case "audio/x-flac":
                return "audio/flac";
            case "audio/mp3":
                return "audio/mpeg";
            case "audio/x-wav":
                return "audio/wav";
            default:
                return m;
        }
    }
}
