// Stand-in for androidx.activity.result.ActivityResultCallback: receives a result.
package f;

public interface b_2 {
    void b(Object result);
}
