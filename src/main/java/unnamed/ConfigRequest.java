package unnamed;

/** A provider config to activate: the encoded config string and the name of the account it replaces (ConfigLaunchTask takes both). */
public class ConfigRequest {
    public final String encodedConfig;
    public final String targetId;

    public ConfigRequest(String encodedConfig, String targetId) {
        this.encodedConfig = encodedConfig;
        this.targetId = targetId;
    }
}
