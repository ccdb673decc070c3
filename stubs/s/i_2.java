// Stand-in for androidx's ArrayMap: here a map from metadata key to value type.
package s;

import java.util.HashMap;

public final class i_2 extends HashMap<String, Integer> {
}
