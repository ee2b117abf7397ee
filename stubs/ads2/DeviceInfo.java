// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: device info: the package and when it was
// collected.
package ads2;

public final class DeviceInfo {
    public final String packageName;
    public final long collectedAt;

    DeviceInfo(String packageName, long collectedAt) {
        this.packageName = packageName;
        this.collectedAt = collectedAt;
    }
}
