// Stand-in for androidx's PlaybackStateCompat: playback state fields and the framework state built from them; Api21Impl and Api22Impl are the steps of the framework PlaybackState builders.
package android.support.v4.media.session;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public final class PlaybackStateCompat {
    public final int mState;
    public final long mPosition;
    public final long mBufferedPosition;
    public final float mSpeed;
    public final long mActions;
    public final int mErrorCode;
    public final CharSequence mErrorMessage;
    public final long mUpdateTime;
    public final List<CustomAction> mCustomActions;
    public final long mActiveItemId;
    public final Bundle mExtras;
    /**
     * Nothing here ever fills this in, while the library's getPlaybackState() builds it from the
     * fields on first call and keeps it.
     */
    public PlaybackState mStateFwk;

    public PlaybackStateCompat(int state, long position, long bufferedPosition, float speed, long actions, int errorCode,
            CharSequence errorMessage, long updateTime, List<CustomAction> customActions, long activeItemId, Bundle extras) {
        mState = state;
        mPosition = position;
        mBufferedPosition = bufferedPosition;
        mSpeed = speed;
        mActions = actions;
        mErrorCode = errorCode;
        mErrorMessage = errorMessage;
        mUpdateTime = updateTime;
        mCustomActions = customActions;
        mActiveItemId = activeItemId;
        mExtras = extras;
    }

    /**
     * Mutable public fields with no constructor, where the library's CustomAction is immutable and
     * made through its Builder.
     */
    public static final class CustomAction {
        public String mAction;
        public CharSequence mName;
        public int mIcon;
        public Bundle mExtras;
    }

    public static final class Api21Impl {
        public static PlaybackState.Builder createBuilder() {
            return new PlaybackState.Builder();
        }

        public static void setState(PlaybackState.Builder builder, int state, long position, float speed, long updateTime) {
            builder.setState(state, position, speed, updateTime);
        }

        public static void setBufferedPosition(PlaybackState.Builder builder, long bufferedPosition) {
            builder.setBufferedPosition(bufferedPosition);
        }

        public static void setActions(PlaybackState.Builder builder, long actions) {
            builder.setActions(actions);
        }

        public static void setErrorMessage(PlaybackState.Builder builder, CharSequence errorMessage) {
            builder.setErrorMessage(errorMessage);
        }

        public static PlaybackState.CustomAction.Builder createCustomActionBuilder(String action, CharSequence name, int icon) {
            return new PlaybackState.CustomAction.Builder(action, name, icon);
        }

        public static void setExtras(PlaybackState.CustomAction.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }

        public static PlaybackState.CustomAction build(PlaybackState.CustomAction.Builder builder) {
            return builder.build();
        }

        public static void addCustomAction(PlaybackState.Builder builder, PlaybackState.CustomAction action) {
            builder.addCustomAction(action);
        }

        public static void setActiveQueueItemId(PlaybackState.Builder builder, long activeItemId) {
            builder.setActiveQueueItemId(activeItemId);
        }

        public static PlaybackState build(PlaybackState.Builder builder) {
            return builder.build();
        }
    }

    public static final class Api22Impl {
        public static void setExtras(PlaybackState.Builder builder, Bundle extras) {
            builder.setExtras(extras);
        }
    }
}
