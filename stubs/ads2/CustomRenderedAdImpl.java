// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a custom-rendered ad: its base URL, content
// and the ad manager that controls it.
package ads2;

import android.os.IBinder;

public final class CustomRenderedAdImpl extends CustomRenderedAdStub {
    public final Object controller;
    public final String baseUrl;
    public final String content;

    public CustomRenderedAdImpl(Object controller, String baseUrl, String content) {
        this.controller = controller;
        this.baseUrl = baseUrl;
        this.content = content;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
