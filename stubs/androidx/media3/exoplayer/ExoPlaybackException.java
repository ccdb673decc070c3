// Stand-in for Media3's ExoPlaybackException: a type, a cause and an error code.
package androidx.media3.exoplayer;

public final class ExoPlaybackException extends Exception {
    public final int type, errorCode;

    public ExoPlaybackException(int type, Throwable cause, int errorCode) {
        super(cause);
        this.type = type;
        this.errorCode = errorCode;
    }
}
