// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the holder of the flag reader and the client
// utility.
package ads2;

public final class ConfigHolder {
    private static final ConfigHolder FLAGS = new ConfigHolder();
    private static final ClientUtil CLIENT_UTIL = new ClientUtil();

    private ConfigHolder() {
    }

    public static ConfigHolder getFlags() {
        return FLAGS;
    }

    public static ClientUtil getClientUtil() {
        return CLIENT_UTIL;
    }

    public <T> T get(Flag<T> flag) {
        return flag.value();
    }
}
