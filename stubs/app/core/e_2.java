// Stand-in for Media3's CommandButton: session command, player command, icon code, extras, enabled, group, tag.
package app.core;

import android.os.Bundle;

public final class e_2 {
    public final R0_2 a;
    public final int b, c;
    public final Bundle d;
    public final boolean e;
    public final com.google.common.primitives.ImmutableIntArray f;
    public final Object g;

    public e_2(R0_2 sessionCommand, int playerCommand, int commandCode, Bundle extras, boolean enabled,
            com.google.common.primitives.ImmutableIntArray group, Object tag) {
        a = sessionCommand; b = playerCommand; c = commandCode; d = extras; e = enabled; f = group; g = tag;
    }
}
