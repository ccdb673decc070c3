// Stand-in for a Media3 value that w0.d_2 wraps (TypeAdapter's default branch).
package r0;

public class C_2 {
}
