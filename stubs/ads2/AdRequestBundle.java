// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an ad request with its payload.
package ads2;

public final class AdRequestBundle {
    public final AdPayload payload;

    public AdRequestBundle(AdPayload payload) {
        this.payload = payload;
    }
}
