// Stand-in for Media3's Consumer: accept takes a value (a listener an event runs against, or a removed span).
package androidx.media3.common.util;

public interface Consumer {
    void accept(Object value);
}
