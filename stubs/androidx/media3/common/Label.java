// Stand-in for Media3's Label: a language and the label text (value), with their bundle keys.
package androidx.media3.common;

public final class Label {
    public static final String FIELD_LANGUAGE_INDEX = "0", FIELD_VALUE_INDEX = "1";
    public final String language, value;

    public Label(String language, String value) {
        this.language = language;
        this.value = value;
    }
}
