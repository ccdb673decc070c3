// Stand-in for Media3's Extractor: a media container parser (marker here).
package R0;

public interface p_2 {
}
