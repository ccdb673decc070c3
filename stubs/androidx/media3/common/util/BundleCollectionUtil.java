// Stand-in for Media3's BundleCollectionUtil: fromBundleList decodes a list of bundles with a function into an immutable list.
package androidx.media3.common.util;

import java.util.List;

public final class BundleCollectionUtil {
    private BundleCollectionUtil() {
    }

    public static k3.K fromBundleList(j3.j_2 decoder, List<?> bundles) {
        k3.H_2 builder = k3.K.i();
        for (Object bundle : bundles) {
            builder.c(decoder.apply(bundle));
        }
        return builder.f();
    }
}
