// Stand-in for Media3's BundleCollectionUtil: e decodes a list of bundles with a function into an immutable list.
package r0;

import java.util.List;

public final class d_2 {
    private d_2() {
    }

    public static guava.collect.ImmutableList e(com.google.common.base.Function<Object, Object> decoder, List<?> bundles) {
        guava.collect.ImmutableList.Builder builder = guava.collect.ImmutableList.builder();
        for (Object bundle : bundles) {
            builder.add(decoder.apply(bundle));
        }
        return builder.build();
    }
}
