// Stand-in for an image library's transition step: a() applies it.
package f2;

public interface e_2 {
    void a();
}
