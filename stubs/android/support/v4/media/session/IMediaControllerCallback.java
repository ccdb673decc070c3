// Stand-in for androidx's IMediaControllerCallback: a compat controller told of playback state changes.
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Only this callback is declared; the androidx interface also has others, such as
 * onMetadataChanged.
 */
public interface IMediaControllerCallback extends IInterface {
    void onPlaybackStateChanged(PlaybackStateCompat state) throws RemoteException;
}
