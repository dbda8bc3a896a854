package unnamed;

/** Addresses on the app's own API host (the first of HostConfig.apiHosts) for a path. */
public final class Endpoints {
    private Endpoints() {
    }

    public static String build(String path) {
        String host = HostConfig.apiHosts.get(0);
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        return "https://" + host + "/" + path;
    }
}
