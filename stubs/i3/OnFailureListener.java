// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a failure listener.
package i3;

public interface OnFailureListener {
    void onFailure(Exception e);
}
