// Stand-in for Media3's SessionCommand: a custom action name.
package androidx.media3.session;

public final class SessionCommand {
    public final String customAction;

    public SessionCommand(String customAction) {
        this.customAction = customAction;
    }
}
