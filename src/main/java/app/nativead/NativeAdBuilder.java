/*
 * Gathers the configuration and listeners for a native ad loader, then passes all of them to a
 * NativeAdLoaderImpl in one constructor call. Context, ad unit id, request options, request config
 * and shared state are fixed at construction. Each listener and option has its own setter, stays
 * null until that setter is called, and is replaced by each later call. Template listeners live in
 * two maps that are filled together under the same template id. build() reads the fields as they
 * are at the moment it is called, so setters may run in any order before it.
 */
package app.nativead;

import android.content.Context;
import android.text.TextUtils;

import ads2.AdBuilderBase;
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

@ads2.ClassMarker
public final class NativeAdBuilder extends AdBuilderBase {
    public final Context context;
    public final String adUnitId;
    public final AdRequestConfig adRequestConfig;
    /**
     * Optional; null until its setter is called, and then passed to the loader as is, like the
     * other non-final listener and option fields.
     */
    public AdLoaderListener adLoaderListener;
    public AppInstallAdLoadedListener appInstallListener;
    public UnifiedAdListener unifiedAdListener;
    public ContentAdListener contentListener;
    /**
     * Keyed by custom template id; addTemplateListeners writes this map and templateClickListeners
     * with the same key in one call.
     */
    public collection.CompactMap<String, TemplateListener> templateListeners;
    public collection.CompactMap<String, TemplateClickListener> templateClickListeners;
    public CustomClickListener customClickListener;
    public events.AppEventReceiver appEventListener;
    public PublisherOptions publisherOptions;
    public VideoOptions videoOptions;
    public AdSlotListener adSlotListener;
    public final RequestOptions requestOptions;
    public final SharedState sharedState;

    public NativeAdBuilder(Context context, String adUnitId, RequestOptions requestOptions, AdRequestConfig adRequestConfig, SharedState sharedState) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.requestOptions = requestOptions;
        this.adRequestConfig = adRequestConfig;
        // Both maps are created up front so addTemplateListeners can write to them without null
        // checks.
        templateListeners = new collection.CompactMap<>();
        templateClickListeners = new collection.CompactMap<>();
        this.sharedState = sharedState;
    }

    @Override
    public final void setAdLoaderListener(AdLoaderListener adLoaderListener) {
        this.adLoaderListener = adLoaderListener;
    }

    @Override
    public final void setAppInstallListener(AppInstallAdLoadedListener appInstallListener) {
        this.appInstallListener = appInstallListener;
    }

    @Override
    public final void setContentListener(ContentAdListener contentListener) {
        this.contentListener = contentListener;
    }

    @Override
    public final void addTemplateListeners(String templateId, TemplateListener templateListener, TemplateClickListener templateClickListener) {
        // TextUtils.isEmpty is true for both null and a zero-length id, so either one throws
        // before any map is written.
        if (TextUtils.isEmpty(templateId)) {
            throw new IllegalArgumentException("Custom template ID for native custom template ad is empty. Please provide a valid template id.");
        }
        // The same key goes into both maps so the load and click listeners for a template can be
        // looked up as a pair.
        templateListeners.put(templateId, templateListener);
        templateClickListeners.put(templateId, templateClickListener);
    }

    @Override
    public final void setCustomClickListener(CustomClickListener customClickListener) {
        this.customClickListener = customClickListener;
    }

    @Override
    public final void setAppEventListener(events.AppEventReceiver appEventListener) {
        this.appEventListener = appEventListener;
    }

    /**
     * The unified listener and the slot listener are always set together; passing null for one
     * clears it.
     */
    @Override
    public final void setUnifiedAdListeners(UnifiedAdListener unifiedAdListener, AdSlotListener adSlotListener) {
        this.unifiedAdListener = unifiedAdListener;
        this.adSlotListener = adSlotListener;
    }

    @Override
    public final void setPublisherOptions(PublisherOptions publisherOptions) {
        this.publisherOptions = publisherOptions;
    }

    @Override
    public final void setVideoOptions(VideoOptions videoOptions) {
        this.videoOptions = videoOptions;
    }

    @Override
    public final NativeAdLoader build() {
        // Any listener or option never set reaches the loader as null; the argument order must
        // match the NativeAdLoaderImpl constructor.
        return new NativeAdLoaderImpl(context, adUnitId, requestOptions, adRequestConfig, adLoaderListener, appInstallListener, contentListener, customClickListener, templateListeners, templateClickListeners, videoOptions, publisherOptions, sharedState, unifiedAdListener, adSlotListener, appEventListener);
    }
}
