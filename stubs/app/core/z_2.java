// Stand-in for a Media3 session caller: a receives the items resolved for it at an index.
package app.core;

import java.util.List;

public interface z_2 {
    void a(int index, List<?> items);
}
