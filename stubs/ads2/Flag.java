// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a configuration flag holding its current value.
package ads2;

public final class Flag<T> {
    private volatile T value;

    public Flag(T value) {
        this.value = value;
    }

    public void set(T value) {
        this.value = value;
    }

    T value() {
        return value;
    }
}
