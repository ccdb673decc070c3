// Stand-in for a Media3 track-selection setting: p its helper object, o a mode value.
package K0;

public final class d_2 {
    public a0.y_2 p;
    public int o;
}
