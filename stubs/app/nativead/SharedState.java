// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: state shared by ad loaders (used only as a type).
package app.nativead;

public class SharedState {
}
