// Stand-in for Guava's Splitter.on(CharMatcher) strategy and, under the same name, MediaMetadataCompat.Builder.
package Z3;

import android.os.Bundle;

import java.util.Iterator;

import app.core.MultiTypeHolder;

/** Splits at each character the matcher takes; as the metadata builder, collects values in the Bundle n. */
public final class i_2 implements j3.s_2 {
    /** The separator matcher, or the metadata Bundle. */
    public Object n;

    public i_2(j3.a_2 separator) {
        this.n = separator;
    }

    /** Metadata builder; the int picks the form (3, the builder, is the only one used). */
    public i_2(int form) {
        this.n = new Bundle();
    }

    /** Puts a text value (as a CharSequence) under key. */
    public i_2 X(String key, String value) {
        ((Bundle) n).putCharSequence(key, value);
        return this;
    }

    @Override
    public Iterator<String> C(MultiTypeHolder splitter, CharSequence seq) {
        j3.a_2 separator = (j3.a_2) n;
        return j3.s_2.cut(splitter, seq, from -> {
            for (int i = from; i < seq.length(); i++) {
                if (separator.c(seq.charAt(i))) {
                    return i;
                }
            }
            return -1;
        }, 1);
    }
}
