package app.lesson;

public class Phrase {

    // Construct a new phrase row: its number, the English text and the Indonesian text
    public Phrase(String number, String english, String indonesian) {
        this.number = number;
        this.english = english;
        this.indonesian = indonesian;
    }

    /**
     * The number is kept as text, so a row shows it exactly as given.
     */
    public String number;
    public String english;
    public String indonesian;
}
