// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an image capture with its payload.
package ads2;

public final class ImageCapture {
    public final Object lock = new Object();
    public final ImagePayload payload = new ImagePayload();
}
