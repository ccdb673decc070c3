// Stand-in for a Media3 extractor with default settings.
package m1;

public final class d_2 implements R0.p_2 {
}
