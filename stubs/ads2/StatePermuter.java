// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a cipher state that can permute itself.
package ads2;

public interface StatePermuter {
    void permute();
}
