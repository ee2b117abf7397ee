// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a class marker annotation.
package ads2;

public @interface ClassMarker {
}
