package app.core;

import java.util.Objects;

public final class KeyWrapper implements y_2 {

    public final C1.w_2 key;

    public KeyWrapper(C1.w_2 key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Requires the exact class, so a subclass instance never equals a KeyWrapper.
        if (other == null || other.getClass() != KeyWrapper.class) {
            return false;
        }

        KeyWrapper that = (KeyWrapper) other;
        return Objects.equals(this.key, that.key);
    }

    @Override
    public int hashCode() {
        // Hashes only the key, which keeps hashCode consistent with equals.
        return Objects.hash(key);
    }
}
