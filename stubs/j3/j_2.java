// Stand-in for Guava's Function: maps one value to another.
package j3;

public interface j_2 {
    Object apply(Object input);
}
