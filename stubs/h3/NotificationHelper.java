// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a notification helper (used only as a type).
package h3;

public class NotificationHelper {
}
