package unnamed;

/**
 * Base addresses of the built-in provider kinds that ProviderFactory registers (Xtream Codes and
 * its server, Stalker portal by login or by MAC, and the "_ms" list). The program's own values are
 * not in this copy; each is a setting, empty until one is given.
 */
public final class ProviderDefaults {
    public static final Settings2<String> xcUrlSetting = new Settings2<>("provider_xc_url", "");
    public static final Settings2<String> serverUrlSetting = new Settings2<>("provider_xc_server", "");
    public static final Settings2<String> stalkerUrlSetting = new Settings2<>("provider_stalker_url", "");
    public static final Settings2<String> stalkerMacUrlSetting = new Settings2<>("provider_stalker_mac_url", "");
    public static final Settings2<String> msUrlSetting = new Settings2<>("provider_ms_url", "");

    public static final Logger5<String> xcUrl = new Logger5<>(() -> xcUrlSetting.get(true));
    public static final Logger5<String> serverUrl = new Logger5<>(() -> serverUrlSetting.get(true));
    public static final Logger5<String> stalkerUrl = new Logger5<>(() -> stalkerUrlSetting.get(true));
    public static final Logger5<String> stalkerMacUrl = new Logger5<>(() -> stalkerMacUrlSetting.get(true));
    public static final Logger5<String> msUrl = new Logger5<>(() -> msUrlSetting.get(true));

    private ProviderDefaults() {
    }
}
