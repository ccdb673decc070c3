// Stand-in for MediaSessionCompat: owns a framework MediaSession through n_2.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;
import android.support.v4.media.MediaMetadataCompat;

import java.util.ArrayList;

public final class r_2 {
    public final n_2 a;
    // Active-change listeners; nothing adds any.
    public final ArrayList<Object> b = new ArrayList<>();

    public r_2(Context context) {
        a = new n_2(new MediaSession(context, context.getPackageName()));
    }

    public void c(MediaMetadataCompat metadata) {
        a.a.setMetadata(metadata == null ? null : metadata.a());
    }

    public void b() {
        a.e.kill();
        a.a.release();
    }
}
