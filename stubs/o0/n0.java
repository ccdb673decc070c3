// Stand-in for Media3's TrackGroup: an id and its formats; c() writes the bundle form (keys f, g).
package o0;

import android.os.Bundle;
import java.util.ArrayList;

public final class n0 {
    public static final String f = "0", g = "1";
    public final String a;
    public final v_2[] b;

    public n0(String id, v_2... formats) {
        this.a = id;
        this.b = formats;
    }

    public Bundle c() {
        Bundle out = new Bundle();
        ArrayList<Bundle> list = new ArrayList<>(b.length);
        for (v_2 format : b) {
            list.add(format.c());
        }
        out.putParcelableArrayList(f, list);
        out.putString(g, a);
        return out;
    }
}
