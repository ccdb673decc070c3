// Stand-in for Media3's DrmInitData: the DRM scheme type carried with a format (Parcelable for bundles).
package o0;

import android.os.Parcel;
import android.os.Parcelable;

public final class r_2 implements Parcelable {
    public final String a;

    public r_2(String schemeType) {
        this.a = schemeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a);
    }
}
