// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: encoded image bytes.
package ads2;

public final class ImageBlob {
    public byte[] data;
    public String mimeType;
    public int format;
}
