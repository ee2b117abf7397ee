// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a block transform.
package ads2;

public interface Transformable {
    void transform(byte[] input, byte[] output);
}
