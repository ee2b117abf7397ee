// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the ad loader builder base.
package ads2;

import events.AppEventReceiver;

public abstract class AdBuilderBase {
    public abstract void setAdLoaderListener(AdLoaderListener listener);

    public abstract void setAppInstallListener(AppInstallAdLoadedListener listener);

    public abstract void setContentListener(ContentAdListener listener);

    public abstract void addTemplateListeners(String templateId, TemplateListener listener, TemplateClickListener clickListener);

    public abstract void setCustomClickListener(CustomClickListener listener);

    public abstract void setAppEventListener(AppEventReceiver listener);

    public abstract void setUnifiedAdListeners(UnifiedAdListener listener, AdSlotListener slotListener);

    public abstract void setPublisherOptions(PublisherOptions options);

    public abstract void setVideoOptions(VideoOptions options);

    public abstract NativeAdLoader build();
}
