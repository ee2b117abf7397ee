// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the factory of the notification helper.
package h3;

import f3.Provider;

public final class NotificationHelperFactory implements Provider<NotificationHelper> {
    public final Provider<?> context;

    public NotificationHelperFactory(Provider<?> context) {
        this.context = context;
    }
}
