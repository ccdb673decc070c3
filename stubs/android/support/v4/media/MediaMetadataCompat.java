// Stand-in for androidx's MediaMetadataCompat: keeps a metadata Bundle and builds the framework MediaMetadata; its Builder collects the values in a Bundle.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;

import androidx.collection.ArrayMap;

public final class MediaMetadataCompat {
    // Value type of each known key: 0 long, 1 text, 2 bitmap.
    public static final ArrayMap<String, Integer> METADATA_KEYS_TYPE = new ArrayMap<>();
    private final Bundle mBundle;

    static {
        for (String key : new String[]{"TITLE", "ARTIST", "ALBUM", "ALBUM_ARTIST", "DISPLAY_TITLE", "DISPLAY_SUBTITLE", "MEDIA_ID"}) {
            METADATA_KEYS_TYPE.put("android.media.metadata." + key, 1);
        }
        for (String key : new String[]{"ART", "ALBUM_ART", "DISPLAY_ICON"}) {
            METADATA_KEYS_TYPE.put("android.media.metadata." + key, 2);
        }
        METADATA_KEYS_TYPE.put("android.media.metadata.DURATION", 0);
    }

    public MediaMetadataCompat(Bundle bundle) {
        this.mBundle = new Bundle(bundle);
    }

    @SuppressWarnings("deprecation")
    public MediaMetadata getMediaMetadata() {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        for (String key : mBundle.keySet()) {
            Object value = mBundle.get(key);
            if (value instanceof Bitmap) {
                builder.putBitmap(key, (Bitmap) value);
            } else if (value instanceof Long) {
                builder.putLong(key, (Long) value);
            } else if (value instanceof CharSequence) {
                builder.putText(key, (CharSequence) value);
            }
        }
        return builder.build();
    }

    public static final class Builder {
        public final Bundle mBundle = new Bundle();

        /** Puts a text value (as a CharSequence) under key. */
        public Builder putString(String key, String value) {
            // Unlike androidx, whose putString throws IllegalArgumentException for a key typed as
            // long or bitmap, this stub stores text under any key.
            mBundle.putCharSequence(key, value);
            return this;
        }
    }
}
