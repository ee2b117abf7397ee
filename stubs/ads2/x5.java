// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the logger under its obfuscated name; f is
// AdLog.warn.
package ads2;

public final class x5 {
    private x5() {
    }

    public static void f(String message, Throwable t) {
        AdLog.warn(message, t);
    }
}
