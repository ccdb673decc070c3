// Stand-in for androidx.activity.result.ActivityResult: the result code and data an activity returns.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int a;
    public final Intent b;

    public ActivityResult(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}
