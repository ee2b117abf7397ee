// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a connection to the remote service.
package oblanex;

public final class ServiceLink {
    public AssetPackService service;
}
