package unnamed;

/**
 * Told of each media server the SSDP search of DispatchRunnable3 kind 5 finds (its LOCATION, or
 * the address entered as a URL).
 */
public interface MediaRegistry {
    void onServerFound(String location);
}
