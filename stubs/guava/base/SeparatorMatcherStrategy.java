// Stand-in for Guava's Splitter.on(CharMatcher) strategy: splits at each character the matcher takes.
package guava.base;

import com.google.common.base.CharMatcher;

import java.util.Iterator;

import app.core.MultiTypeHolder;

public final class SeparatorMatcherStrategy implements Strategy {
    private final CharMatcher separator;

    public SeparatorMatcherStrategy(CharMatcher separator) {
        this.separator = separator;
    }

    @Override
    public Iterator<String> iterator(MultiTypeHolder splitter, CharSequence seq) {
        return Strategy.cut(splitter, seq, from -> {
            for (int i = from; i < seq.length(); i++) {
                if (separator.matches(seq.charAt(i))) {
                    return i;
                }
            }
            return -1;
        }, 1);
    }
}
