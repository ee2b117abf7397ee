// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: message size arithmetic.
package ads2;

public final class SizeUtil {
    private SizeUtil() {
    }

    /** Adds the size of an int32 field (tag and value) to the size so far. */
    public static int addInt32Size(int value, int field, int sizeSoFar) {
        return sizeSoFar + ProtoWriter.computeTagSize(field) + ProtoWriter.computeVarintSize(value);
    }
}
