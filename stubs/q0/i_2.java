// Stand-in for Media3's VoiceSpan: the speaker's name (a); bundle key b.
package q0;

public final class i_2 {
    public static final String b = "0";
    public final String a;

    public i_2(String name) {
        this.a = name;
    }
}
