// Stand-in for OkHttp's Protocol: the HTTP protocol versions.
package Z3;

public enum t_2 {
    HTTP_1_0,
    HTTP_1_1,
    HTTP_2
}
