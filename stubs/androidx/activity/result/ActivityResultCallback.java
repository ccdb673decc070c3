// Stand-in for androidx.activity.result.ActivityResultCallback: receives a result.
package androidx.activity.result;

/**
 * Not generic, unlike the library's ActivityResultCallback<O>.
 */
public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
