// Stand-in for a Media3 session stub: g the session it serves.
package app.core;

public final class h0 {
    public final N_2 g;

    public h0(N_2 session) {
        this.g = session;
    }
}
