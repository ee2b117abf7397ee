/*
 * Deferred action that, when executed, builds an AdPayloadHandler from the owner's state context
 * and the request payload's options, then gives that same payload to the handler.
 */
package app.nativead;

import ads2.AdPayloadHandler;
import ads2.AdRequestBundle;
import ads2.DeferredAction;

public final class AdDispatchTask implements DeferredAction {
    public final AdManager owner;
    public final AdRequestBundle request;

    public AdDispatchTask(AdManager owner, AdRequestBundle request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void execute() {
        // The owner is read through its BaseAdManager type, which holds the state whose context
        // the handler needs.
        final BaseAdManager adLoader = owner;
        final AdRequestBundle adRequestParcel = request;
        final AdPayloadHandler loader = new AdPayloadHandler(adLoader.state.context, adRequestParcel.payload.getOptions());
        loader.handle(adRequestParcel.payload);
    }
}
