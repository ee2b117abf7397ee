// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a graph node (used only as a type).
package oblanex;

public class ParentComponent {
}
