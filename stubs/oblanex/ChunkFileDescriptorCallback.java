// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the callback of a chunk file descriptor request.
package oblanex;

import i3.TaskCompletionSource;

public final class ChunkFileDescriptorCallback {
    public final AssetPackServiceClient owner;
    public final TaskCompletionSource taskSource;

    public ChunkFileDescriptorCallback(AssetPackServiceClient owner, TaskCompletionSource taskSource) {
        this.owner = owner;
        this.taskSource = taskSource;
    }
}
