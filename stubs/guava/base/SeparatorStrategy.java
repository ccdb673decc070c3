// Stand-in for Guava's Splitter.on(String) strategy: splits at each occurrence of a separator string.
package guava.base;

import java.util.Iterator;

import app.core.MultiTypeHolder;

public final class SeparatorStrategy implements Strategy {
    private final String separator;

    /** The int picks the strategy form; 4, the string separator, is the only one used. */
    public SeparatorStrategy(String separator, int form) {
        this.separator = separator;
    }

    @Override
    public Iterator<String> iterator(MultiTypeHolder splitter, CharSequence seq) {
        String text = seq.toString();
        return Strategy.cut(splitter, seq, from -> text.indexOf(separator, from), separator.length());
    }
}
