// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the HTTP network over a transport; the base
// intercepts nothing (null), so the request goes to the transport.
package ads2;

public class HttpNetwork {
    public final HttpTransport transport;

    public HttpNetwork(HttpTransport transport) {
        this.transport = transport;
    }

    public NetResponse interceptResponse(NetRequest<?> request) {
        return null;
    }
}
