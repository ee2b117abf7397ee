// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider (Dagger's Provider);
// the component only wires providers together, so none is asked for its value.
package f3;

public interface Provider<T> {
}
