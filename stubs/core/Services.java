// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the service registry: the clock (settable, for
// tests) and the app state.
package core;

import ads2.AppState;

public final class Services {
    private static final AppState APP_STATE = new AppState();
    private static volatile Clock clock = System::currentTimeMillis;

    private Services() {
    }

    public static Clock getClock() {
        return clock;
    }

    public static void setClock(Clock newClock) {
        clock = newClock;
    }

    public static AppState getAppState() {
        return APP_STATE;
    }
}
