// Stand-in for androidx's MediaMetadataCompat: keeps a metadata Bundle and builds the framework MediaMetadata.
package android.support.v4.media;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;

public final class MediaMetadataCompat {
    // Value type of each known key: 0 long, 1 text, 2 bitmap.
    public static final s.i_2 p = new s.i_2();
    private final Bundle bundle;

    static {
        for (String key : new String[]{"TITLE", "ARTIST", "ALBUM", "ALBUM_ARTIST", "DISPLAY_TITLE", "DISPLAY_SUBTITLE", "MEDIA_ID"}) {
            p.put("android.media.metadata." + key, 1);
        }
        for (String key : new String[]{"ART", "ALBUM_ART", "DISPLAY_ICON"}) {
            p.put("android.media.metadata." + key, 2);
        }
        p.put("android.media.metadata.DURATION", 0);
    }

    public MediaMetadataCompat(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }

    @SuppressWarnings("deprecation")
    public MediaMetadata getMediaMetadata() {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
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
}
