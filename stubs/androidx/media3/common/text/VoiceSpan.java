// Stand-in for Media3's VoiceSpan: the speaker's name; bundle key.
package androidx.media3.common.text;

public final class VoiceSpan {
    public static final String FIELD_NAME = "0";
    public final String name;

    public VoiceSpan(String name) {
        this.name = name;
    }
}
