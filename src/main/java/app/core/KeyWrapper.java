/*
 * Wraps a RemoteUserInfo so that wrappers around equal keys are equal and hash alike, including
 * when the key is null.
 */
package app.core;

import androidx.media3.session.MediaSession;
import androidx.media3.session.legacy.MediaSessionManager.RemoteUserInfo;

import java.util.Objects;

public final class KeyWrapper implements MediaSession.ControllerCb {

    public final RemoteUserInfo key;

    public KeyWrapper(RemoteUserInfo key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // The classes must match exactly, so an instance of a subclass never equals a KeyWrapper.
        if (other == null || other.getClass() != KeyWrapper.class) {
            return false;
        }

        KeyWrapper that = (KeyWrapper) other;
        return Objects.equals(this.key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key);
    }
}
