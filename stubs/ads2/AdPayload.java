// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the payload of an ad request.
package ads2;

public final class AdPayload {
    private final RequestOptions options;

    public AdPayload(RequestOptions options) {
        this.options = options;
    }

    public RequestOptions getOptions() {
        return options;
    }
}
