// Stand-in for androidx's PlaybackStateCompat API-22 helper: sets the framework state's extras.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

public final class t_2 {
    public static void b(PlaybackState.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
