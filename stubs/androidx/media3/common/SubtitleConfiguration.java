// Stand-in for Media3's MediaItem.SubtitleConfiguration: uri, mime type, language, flags, roles, label, id; bundle keys.
package androidx.media3.common;

import android.net.Uri;

public final class SubtitleConfiguration {
    /** Stand-in for Media3's SubtitleConfiguration.Builder: the fields SubtitleConfiguration copies. */
    public static final class Builder {
        public Uri uri;
        public String mimeType, language, label, id;
        public int selectionFlags, roleFlags;
    }

    public static final String FIELD_URI = "0", FIELD_MIME_TYPE = "1", FIELD_LANGUAGE = "2",
            FIELD_SELECTION_FLAGS = "3", FIELD_ROLE_FLAGS = "4", FIELD_LABEL = "5", FIELD_ID = "6";
    public final Uri uri;
    public final String mimeType, language, label, id;
    public final int selectionFlags, roleFlags;

    public SubtitleConfiguration(Builder builder) {
        uri = builder.uri; mimeType = builder.mimeType; language = builder.language;
        selectionFlags = builder.selectionFlags; roleFlags = builder.roleFlags; label = builder.label;
        id = builder.id;
    }
}
