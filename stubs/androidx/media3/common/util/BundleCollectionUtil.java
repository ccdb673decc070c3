// Stand-in for Media3's BundleCollectionUtil: fromBundleList decodes a list of bundles with a function into an immutable list.
package androidx.media3.common.util;

import java.util.List;

import com.google.common.base.Function;
import guava.collect.ImmutableList;

public final class BundleCollectionUtil {
    private BundleCollectionUtil() {
    }

    public static ImmutableList fromBundleList(Function<Object, Object> decoder, List<?> bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(decoder.apply(bundle));
        }
        return builder.build();
    }
}
