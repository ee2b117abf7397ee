// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the parameters of an ad request client.
package ads2;

import android.content.Context;

public final class AdRequestParams {
    public final Context context;

    public AdRequestParams(Context context) {
        this.context = context;
    }
}
