// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the HTTP assets cache service interface.
package ads2;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface HttpAssetsCacheService extends IInterface {
    ParcelFileDescriptor fetchAsset(AssetRequest request);
}
