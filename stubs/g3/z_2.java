// Stand-in for a library function interface: maps one value to another.
package g3;

public interface z_2 {
    Object apply(Object input);
}
