// Stand-in for Media3's ExtractorsFactory: c builds a new array of extractors.
package R0;

public interface s_2 {
    p_2[] c();
}
