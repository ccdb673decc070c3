// Stand-in for Media3's CommandButton: session command, player command, icon, extras, enabled, slots, tag.
package androidx.media3.session;

import android.os.Bundle;

import com.google.common.primitives.ImmutableIntArray;

public final class CommandButton {
    public final SessionCommand sessionCommand;
    public final int playerCommand, icon;
    public final Bundle extras;
    public final boolean isEnabled;
    public final ImmutableIntArray slots;
    public final Object tag;

    /**
     * Public here, while Media3 keeps this constructor private and builds buttons through
     * CommandButton.Builder.
     */
    public CommandButton(SessionCommand sessionCommand, int playerCommand, int icon, Bundle extras, boolean enabled,
            ImmutableIntArray slots, Object tag) {
        this.sessionCommand = sessionCommand; this.playerCommand = playerCommand; this.icon = icon;
        this.extras = extras; isEnabled = enabled; this.slots = slots; this.tag = tag;
    }
}
