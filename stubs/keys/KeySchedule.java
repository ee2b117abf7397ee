// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a cipher key schedule (used only as a type).
package keys;

public class KeySchedule {
}
