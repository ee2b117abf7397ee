// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a success listener.
package i3;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
