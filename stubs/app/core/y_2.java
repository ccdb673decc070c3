// Stand-in for a cache key interface (keys compare by equals/hashCode).
package app.core;

public interface y_2 {
}
