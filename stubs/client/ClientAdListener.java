// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the client ad listener (used only as a type).
package client;

public interface ClientAdListener {
}
