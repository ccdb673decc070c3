// Stand-in for Media3's BundleCollectionUtil: fromBundleList decodes a list of bundles with a function into an immutable list.
package androidx.media3.common.util;

import java.util.List;

public final class BundleCollectionUtil {
    private BundleCollectionUtil() {
    }

    public static guava.collect.ImmutableList fromBundleList(com.google.common.base.Function<Object, Object> decoder, List<?> bundles) {
        guava.collect.ImmutableList.Builder builder = guava.collect.ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(decoder.apply(bundle));
        }
        return builder.build();
    }
}
