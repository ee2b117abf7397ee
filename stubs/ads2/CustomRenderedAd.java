// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the custom-rendered ad interface.
package ads2;

import android.os.IInterface;

public interface CustomRenderedAd extends IInterface {
}
