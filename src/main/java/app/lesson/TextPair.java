package app.lesson;

/**
 * A mutable pair of strings; both fields are public and may be null.
 */
public class TextPair {

    // Construct a new pair with the specified values
    public TextPair(String f,String s) {
        first = f;
        second = s;
    }

    public String first;
    public String second;
}
