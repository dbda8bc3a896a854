package unnamed;

/** The provider catalogue's entries (SwitchAction2 kind 0 shows an entry's menu: activate, activate and disable others, hide). */
public final class ProviderCatalog {
    private ProviderCatalog() {
    }

    /** A catalogue provider: the config that activating it launches, and its shown name. */
    public static class ProviderEntry extends ConfigRequest {
        public final String name;

        public ProviderEntry(String encodedConfig, String targetId, String name) {
            super(encodedConfig, targetId);
            this.name = name;
        }
    }
}
