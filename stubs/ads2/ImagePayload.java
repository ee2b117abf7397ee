// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the payload of an image capture.
package ads2;

public final class ImagePayload {
    public ImageBlob image;
}
