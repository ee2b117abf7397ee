// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a state store (used only as a type).
package e3;

public class StateStore {
}
