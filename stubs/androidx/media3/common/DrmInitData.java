// Stand-in for Media3's DrmInitData: the DRM scheme type carried with a format (Parcelable for bundles).
package androidx.media3.common;

import android.os.Parcel;
import android.os.Parcelable;

public final class DrmInitData implements Parcelable {
    public final String schemeType;

    public DrmInitData(String schemeType) {
        this.schemeType = schemeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only schemeType; the library also writes its SchemeData array.
        dest.writeString(schemeType);
    }
}
