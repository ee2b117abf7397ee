// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: its checked local-testing error.
package e3;

public class LocalTestingException extends Exception {
    public LocalTestingException(String message) {
        super(message);
    }
}
