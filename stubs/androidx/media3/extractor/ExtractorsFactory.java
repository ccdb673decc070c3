// Stand-in for Media3's ExtractorsFactory: createExtractors builds a new array of extractors.
package androidx.media3.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
