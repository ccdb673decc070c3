// Stand-in for a callback marker interface of the chrome client's result callbacks.
package D1;

public interface D_2 {
}
