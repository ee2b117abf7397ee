// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: its checked local-testing error.
package e3;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
