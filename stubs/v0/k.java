// Stand-in for Media3's ExoPlaybackException: a type (a), a cause and an error code (b).
package v0;

public final class k extends Exception {
    public final int a, b;

    public k(int type, Throwable cause, int errorCode) {
        super(cause);
        this.a = type;
        this.b = errorCode;
    }
}
