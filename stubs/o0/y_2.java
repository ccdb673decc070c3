// Stand-in for Media3's Label: a language (a) and the label text (b), with their bundle keys.
package o0;

public final class y_2 {
    public static final String c = "0", d = "1";
    public final String a, b;

    public y_2(String language, String value) {
        this.a = language;
        this.b = value;
    }
}
