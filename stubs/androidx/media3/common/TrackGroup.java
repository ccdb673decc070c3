// Stand-in for Media3's TrackGroup: an id and its formats; toBundle() writes the bundle form.
package androidx.media3.common;

import android.os.Bundle;
import java.util.ArrayList;

public final class TrackGroup {
    public static final String FIELD_FORMATS = "0", FIELD_ID = "1";
    public final String id;
    public final Format[] formats;

    public TrackGroup(String id, Format... formats) {
        // Media3 rejects an empty formats array, but this stub accepts it.
        this.id = id;
        this.formats = formats;
    }

    public Bundle toBundle() {
        Bundle out = new Bundle();
        ArrayList<Bundle> list = new ArrayList<>(formats.length);
        for (Format format : formats) {
            list.add(format.toBundle());
        }
        out.putParcelableArrayList(FIELD_FORMATS, list);
        out.putString(FIELD_ID, id);
        return out;
    }
}
