// Stand-in for a media library marker interface.
package y0;

public interface a_2 {
}
