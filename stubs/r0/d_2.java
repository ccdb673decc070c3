// Stand-in for Media3's BundleCollectionUtil: e decodes a list of bundles with a function into an immutable list.
package r0;

import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static k3.K e(com.google.common.base.Function<Object, Object> decoder, List<?> bundles) {
        k3.H_2 builder = k3.K.i();
        for (Object bundle : bundles) {
            builder.c(decoder.apply(bundle));
        }
        return builder.f();
    }
}
