/*
 * Holds an integer state, starting at 1, that changes only through a compare-and-set transition
 * under a lock. Entering state 3 records the time, and state 3 falls back to 1 once the configured
 * expiry has passed.
 */
package ads2;

import core.Services;

public final class StateMachine {

    public final Object lock = new Object();

    public volatile int state = 1;

    public volatile long lastChangeTime = 0;

    public StateMachine(StateHost host) {
    }

    public final void transitionState(int oldState, int newState) {
        // Expiry is applied first, so a stale 3 counts as 1. Example: with an expiry of 1000 ms
        // and state 3 entered at 5000, a call to transitionState(3, 2) at 6000 finds state 1 and
        // does nothing.
        expireIfStale();
        long currentTime = Services.getClock().currentTimeMillis();
        synchronized (lock) {
            if (this.state != oldState) {
                return;
            }
            this.state = newState;
            if (this.state == 3) {
                this.lastChangeTime = currentTime;
            }
        }
    }

    public final void expireIfStale() {
        long currentTime = Services.getClock().currentTimeMillis();
        synchronized (lock) {
            // The <= test makes the state expire exactly at lastChangeTime + expiry.
            if (this.state == 3 && this.lastChangeTime + ConfigHolder.getFlags().get(ConfigFlags.STATE_EXPIRY_MS).longValue() <= currentTime) {
                this.state = 1;
            }
        }
    }
}
