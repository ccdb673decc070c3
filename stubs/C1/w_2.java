// Stand-in for a cache key object (compared by identity).
package C1;

public final class w_2 {
}
