// Stand-in for a Media3 listener interface (TypeAdapter only null-checks it).
package w0;

public interface i_2 {
}
