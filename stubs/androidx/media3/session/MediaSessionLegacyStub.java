// Stand-in for Media3's MediaSessionLegacyStub: the session it serves.
package androidx.media3.session;

public final class MediaSessionLegacyStub {
    public final MediaSessionImpl sessionImpl;

    public MediaSessionLegacyStub(MediaSessionImpl session) {
        this.sessionImpl = session;
    }
}
