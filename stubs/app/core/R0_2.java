// Stand-in for Media3's SessionCommand: a custom action name.
package app.core;

public final class R0_2 {
    public final String a;

    public R0_2(String customAction) {
        this.a = customAction;
    }
}
