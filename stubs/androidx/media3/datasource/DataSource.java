// Stand-in for Media3's DataSource.Factory (in DataSource): what MultiTypeHolder role 14 loads chunks with.
package androidx.media3.datasource;

public interface DataSource {
    final class Factory {
    }
}
