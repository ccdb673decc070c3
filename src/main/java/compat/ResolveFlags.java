/*
 * Builds the empty flags value with PackageManager.ResolveInfoFlags.of(0) on each call.
 */
package compat;

import android.content.pm.PackageManager;

// Flags for PackageManager.resolveActivity from API 33 (none set); kept in its own class so
// older releases never load PackageManager.ResolveInfoFlags.
public final class ResolveFlags {
    private ResolveFlags() {}

    public static PackageManager.ResolveInfoFlags resolveInfoFlags() {
        return PackageManager.ResolveInfoFlags.of(0);
    }
}
