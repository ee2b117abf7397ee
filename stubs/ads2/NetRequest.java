// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a network request (method 0 is GET).
package ads2;

public class NetRequest<T> {
    public final int method;
    public final String url;
    public boolean shouldCache = true;

    public NetRequest(int method, String url) {
        this.method = method;
        this.url = url;
    }
}
