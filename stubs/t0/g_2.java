// Stand-in for Media3 tracks data held by MultiTypeHolder role 14.
package t0;

public final class g_2 {
}
