// Stand-in for Media3's RtspAuthUserInfo: user name and password.
package H0;

public final class c_2 {
    public final String a, b;

    public c_2(String username, String password) {
        this.a = username;
        this.b = password;
    }
}
