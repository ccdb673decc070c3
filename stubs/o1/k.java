// Stand-in for Media3's SubtitleParser.Factory; l_2 the factory that supports no format.
package o1;

public interface k {
    k l_2 = new k() {
    };
}
