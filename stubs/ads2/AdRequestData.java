// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the data of an ad request (used only as a type).
package ads2;

public class AdRequestData {
}
