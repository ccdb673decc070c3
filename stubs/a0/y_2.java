// Stand-in for a Media3 helper object held by K0.d_2.
package a0;

public final class y_2 {
}
