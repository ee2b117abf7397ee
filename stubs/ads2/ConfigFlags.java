// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the flags the fragments read. The SDK's
// server-given values are not known here, so these starting values are placeholders that tests set.
package ads2;

public final class ConfigFlags {
    public static final Flag<String> GMSCORE_ASSET_PATTERN = new Flag<>("");
    public static final Flag<Long> STATE_EXPIRY_MS = new Flag<>(60000L);
    public static final Flag<Long> INFO_CACHE_TTL_MS = new Flag<>(60000L);
    public static final Flag<Boolean> REUSE_CACHED_INFO = new Flag<>(true);

    private ConfigFlags() {
    }
}
