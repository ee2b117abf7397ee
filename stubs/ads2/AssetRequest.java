// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a request for a cached asset, by URL.
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AssetRequest implements Parcelable {
    public static final Creator<AssetRequest> CREATOR = new Creator<AssetRequest>() {
        @Override
        public AssetRequest createFromParcel(Parcel source) {
            return new AssetRequest(source.readString());
        }

        @Override
        public AssetRequest[] newArray(int size) {
            return new AssetRequest[size];
        }
    };

    public final String url;

    public AssetRequest(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }
}
