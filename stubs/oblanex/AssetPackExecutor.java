// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the asset pack executor, with its logger.
package oblanex;

public final class AssetPackExecutor {
    public static final Logger logger = new Logger("AssetPackExtractor");
}
