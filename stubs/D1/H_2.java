// Stand-in for Guava's Splitter.on(String) strategy: splits at each occurrence of a separator string.
package D1;

import java.util.Iterator;

import app.core.MultiTypeHolder;

public final class H_2 implements j3.s_2 {
    private final String separator;

    /** The int picks the strategy form; 4, the string separator, is the only one used. */
    public H_2(String separator, int form) {
        this.separator = separator;
    }

    @Override
    public Iterator<String> C(MultiTypeHolder splitter, CharSequence seq) {
        String text = seq.toString();
        return j3.s_2.cut(splitter, seq, from -> text.indexOf(separator, from), separator.length());
    }
}
