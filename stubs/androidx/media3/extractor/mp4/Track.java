// Stand-in for Media3's mp4 Track: what TypeAdapter type 5 (Mp4Extractor's identity track function) casts to.
package androidx.media3.extractor.mp4;

public class Track {
}
