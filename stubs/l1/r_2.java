// Stand-in for a Media3 extractor-side value that TypeAdapter type 5 casts to.
package l1;

public class r_2 {
}
