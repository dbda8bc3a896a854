package unnamed;

/**
 * The app's own account server (server-provisioned accounts). Its address is the setting
 * server_base_url; nothing is set by default, so no server is asked until one is given.
 */
public final class ServerConfig {
    public static final Settings2<String> baseUrlSetting = new Settings2<>("server_base_url", "");

    /** The base URL, read once on first use. */
    public static final Logger5<String> baseUrl = new Logger5<>(() -> baseUrlSetting.get(true));

    private ServerConfig() {
    }

    /** The server_info object of a provider's login answer, read field by field (CallbackTask3). */
    public static final class ServerInfo {
        public String httpsPort;
        public String port;
        public String serverProtocol;
        public String timezone;
        public String url;
    }
}
