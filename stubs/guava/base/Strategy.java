// Stand-in for Guava's Splitter.Strategy: iterator(splitter, seq) yields the pieces of seq.
package guava.base;

import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.IntUnaryOperator;

import app.core.MultiTypeHolder;

public interface Strategy {
    Iterator<String> iterator(MultiTypeHolder splitter, CharSequence seq);

    /**
     * Cuts seq at each separator: next(from) gives the next separator start (-1 when none) and
     * length its length. Pieces are trimmed of the splitter's matcher (value); once the splitter's
     * limit (index) is reached the rest stays one piece.
     */
    static Iterator<String> cut(MultiTypeHolder splitter, CharSequence seq, IntUnaryOperator next, int length) {
        CharMatcher trim = (CharMatcher) splitter.value;
        // Builds every piece up front, where Guava's iterator finds each piece lazily; empty
        // pieces are always kept, which Guava's omitEmptyStrings would drop.
        ArrayList<String> pieces = new ArrayList<>();
        int start = 0;
        while (true) {
            int sep = pieces.size() + 1 >= splitter.index ? -1 : next.applyAsInt(start);
            int from = start;
            int to = sep < 0 ? seq.length() : sep;
            while (from < to && trim.matches(seq.charAt(from))) {
                from++;
            }
            while (to > from && trim.matches(seq.charAt(to - 1))) {
                to--;
            }
            pieces.add(seq.subSequence(from, to).toString());
            if (sep < 0) {
                return pieces.iterator();
            }
            start = sep + length;
        }
    }
}
