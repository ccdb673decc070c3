// Stand-in for Media3's legacy MediaSessionManager.RemoteUserInfo (in MediaSessionManager): compared by identity.
package androidx.media3.session.legacy;

public final class MediaSessionManager {
    /**
     * Has no equals, while Media3's RemoteUserInfo compares package name, pid and uid.
     */
    public static final class RemoteUserInfo {
    }
}
