/*
 * Binder client that asks the remote HTTP assets cache service for an asset and returns the file
 * descriptor from its reply.
 */
package ads2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class HttpAssetsCacheProxy extends BaseProxy implements HttpAssetsCacheService {

    public HttpAssetsCacheProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
    }

    @Override
    public final ParcelFileDescriptor fetchAsset(AssetRequest entry) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, entry);
        // Code 1 is sent and a reply awaited; the descriptor is read from the reply before the
        // reply is recycled.
        Parcel reply = transactForReply(1, data);
        ParcelFileDescriptor parcelFileDescriptor = ParcelHelper.readParcelable(reply, ParcelFileDescriptor.CREATOR);
        reply.recycle();
        return parcelFileDescriptor;
    }
}
