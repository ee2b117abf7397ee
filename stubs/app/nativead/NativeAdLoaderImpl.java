// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the native ad loader, holding what its
// builder gave it.
package app.nativead;

import android.content.Context;

import ads2.AdLoaderListener;
import ads2.AdRequestConfig;
import ads2.AdSlotListener;
import ads2.AppInstallAdLoadedListener;
import ads2.ContentAdListener;
import ads2.CustomClickListener;
import ads2.NativeAdLoader;
import ads2.PublisherOptions;
import ads2.RequestOptions;
import ads2.TemplateClickListener;
import ads2.TemplateListener;
import ads2.UnifiedAdListener;
import ads2.VideoOptions;
import collection.CompactMap;
import events.AppEventReceiver;

public final class NativeAdLoaderImpl implements NativeAdLoader {
    public final Context context;
    public final String adUnitId;
    public final RequestOptions requestOptions;
    public final AdRequestConfig adRequestConfig;
    public final AdLoaderListener adLoaderListener;
    public final AppInstallAdLoadedListener appInstallListener;
    public final ContentAdListener contentListener;
    public final CustomClickListener customClickListener;
    public final CompactMap<String, TemplateListener> templateListeners;
    public final CompactMap<String, TemplateClickListener> templateClickListeners;
    public final VideoOptions videoOptions;
    public final PublisherOptions publisherOptions;
    public final SharedState sharedState;
    public final UnifiedAdListener unifiedAdListener;
    public final AdSlotListener adSlotListener;
    public final AppEventReceiver appEventListener;

    public NativeAdLoaderImpl(
            Context context,
            String adUnitId,
            RequestOptions requestOptions,
            AdRequestConfig adRequestConfig,
            AdLoaderListener adLoaderListener,
            AppInstallAdLoadedListener appInstallListener,
            ContentAdListener contentListener,
            CustomClickListener customClickListener,
            CompactMap<String, TemplateListener> templateListeners,
            CompactMap<String, TemplateClickListener> templateClickListeners,
            VideoOptions videoOptions,
            PublisherOptions publisherOptions,
            SharedState sharedState,
            UnifiedAdListener unifiedAdListener,
            AdSlotListener adSlotListener,
            AppEventReceiver appEventListener) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestOptions = requestOptions;
        this.adRequestConfig = adRequestConfig;
        this.adLoaderListener = adLoaderListener;
        this.appInstallListener = appInstallListener;
        this.contentListener = contentListener;
        this.customClickListener = customClickListener;
        this.templateListeners = templateListeners;
        this.templateClickListeners = templateClickListeners;
        this.videoOptions = videoOptions;
        this.publisherOptions = publisherOptions;
        this.sharedState = sharedState;
        this.unifiedAdListener = unifiedAdListener;
        this.adSlotListener = adSlotListener;
        this.appEventListener = appEventListener;
    }
}
