// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a mediation listener (used only as a type).
package mediation;

public interface MediationListener {
}
