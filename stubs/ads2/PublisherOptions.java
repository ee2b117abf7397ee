// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: publisher options (used only as a type).
package ads2;

public class PublisherOptions {
}
