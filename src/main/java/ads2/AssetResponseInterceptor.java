/*
 * Routes eligible requests to a GMS core asset fetcher and falls back to the normal network path
 * when the request does not qualify, GMS core is unavailable, or the fetch yields null.
 */
package ads2;

import android.content.Context;

import java.util.regex.Pattern;

/**
 * Serves matching asset requests through GMS core when it is available.
 */
@Internal
public final class AssetResponseInterceptor extends HttpNetwork {

    public final Context context;

    public AssetResponseInterceptor(Context context, HttpTransport exchange) {
        super(exchange);
        this.context = context;
    }

    @Override
    public final NetResponse interceptResponse(NetRequest<?> request) {
        // Only cacheable requests with method 0 whose entire URL matches the configured pattern
        // qualify; Pattern.matches requires the whole string to match, not just a substring of it.
        if (request.shouldCache && request.method == 0 && Pattern.matches(ConfigHolder.getFlags().get(ConfigFlags.GMSCORE_ASSET_PATTERN), request.url)) {
            ConfigHolder.getClientUtil();
            if (ClientUtil.isGmsCoreAvailable(this.context)) {
                GmsAssetFetcher gmscoreInterceptor = new GmsAssetFetcher(this.context);
                NetResponse interceptedResponse = gmscoreInterceptor.fetch(request);
                // A null response is logged and falls through to super.interceptResponse below.
                if (interceptedResponse != null) {
                    String valueOf = String.valueOf(request.url);
                    AdLog.verbose(valueOf.length() != 0 ? "Got gmscore asset response: ".concat(valueOf) : new String("Got gmscore asset response: "));
                    return interceptedResponse;
                }
                String valueOf = String.valueOf(request.url);
                AdLog.verbose(valueOf.length() != 0 ? "Failed to get gmscore asset response: ".concat(valueOf) : new String("Failed to get gmscore asset response: "));
            }
        }
        return super.interceptResponse(request);
    }
}
