// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an update that shows an ad.
package ads2;

public final class ViewUpdate {
    public final Object ad;

    public ViewUpdate(Object ad) {
        this.ad = ad;
    }
}
