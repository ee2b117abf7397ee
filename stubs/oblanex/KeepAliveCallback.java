// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the callback of a keep-alive.
package oblanex;

import i3.TaskCompletionSource;

public final class KeepAliveCallback {
    public final AssetPackServiceClient owner;
    public final TaskCompletionSource taskSource;

    public KeepAliveCallback(AssetPackServiceClient owner, TaskCompletionSource taskSource) {
        this.owner = owner;
        this.taskSource = taskSource;
    }
}
