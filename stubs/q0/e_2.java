// Stand-in for Media3's HorizontalTextInVerticalContextSpan: a marker span without data.
package q0;

public final class e_2 {
}
