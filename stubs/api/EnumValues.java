// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the check of an enum field's value. The
// enum's values are not known here; 0 to 3 stand for them.
package api;

public final class EnumValues {
    private EnumValues() {
    }

    public static int check(int value) {
        if (value < 0 || value > 3) {
            throw new IllegalArgumentException(value + " is not a valid enum value");
        }
        return value;
    }
}
