// Stand-in for Guava's Splitter.Strategy: C(splitter, seq) yields the pieces of seq.
package j3;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.function.IntUnaryOperator;

import app.core.MultiTypeHolder;

public interface s_2 {
    Iterator<String> C(MultiTypeHolder splitter, CharSequence seq);

    /**
     * Cuts seq at each separator: next(from) gives the next separator start (-1 when none) and
     * length its length. Pieces are trimmed of the splitter's matcher (value); once the splitter's
     * limit (index) is reached the rest stays one piece.
     */
    static Iterator<String> cut(MultiTypeHolder splitter, CharSequence seq, IntUnaryOperator next, int length) {
        a_2 trim = (a_2) splitter.value;
        ArrayList<String> pieces = new ArrayList<>();
        int start = 0;
        while (true) {
            int sep = pieces.size() + 1 >= splitter.index ? -1 : next.applyAsInt(start);
            int from = start;
            int to = sep < 0 ? seq.length() : sep;
            while (from < to && trim.c(seq.charAt(from))) {
                from++;
            }
            while (to > from && trim.c(seq.charAt(to - 1))) {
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
