// Stand-in for Media3's MediaSourceEventListener: the callbacks the media source events call (no-ops by default).
package J0;

import I0.g_2;
import java.io.IOException;

public interface M {
    default void onLoadStarted(int windowIndex, F_2 periodId, x_2 info, g_2 data) {
    }

    default void onLoadCompleted(int windowIndex, F_2 periodId, x_2 info, g_2 data) {
    }

    default void onLoadCanceled(int windowIndex, F_2 periodId, x_2 info, g_2 data, int cancellationType) {
    }

    default void onLoadError(int windowIndex, F_2 periodId, x_2 info, g_2 data, IOException error,
            boolean wasCanceled) {
    }

    default void onUpstreamDiscarded(int windowIndex, F_2 periodId, g_2 data) {
    }

    default void onDownstreamFormatChanged(int windowIndex, F_2 periodId, g_2 data) {
    }
}
