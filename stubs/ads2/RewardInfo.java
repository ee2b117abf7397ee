// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a reward's type and amount.
package ads2;

public final class RewardInfo {
    public final String type;
    public final int amount;

    public RewardInfo(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
