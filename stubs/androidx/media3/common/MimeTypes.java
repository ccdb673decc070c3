// Stand-in for Media3's MimeTypes: normalizeMimeType normalises a MIME type (lower case, aliases to their standard names).
package androidx.media3.common;

import java.util.Locale;

public final class MimeTypes {
    private MimeTypes() {
    }

    public static String normalizeMimeType(String mimeType) {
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
