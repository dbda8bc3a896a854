/*
 * Abstract options base that passes the expanded flag up and keeps a fixed SingletonTokens
 * configuration.
 */
package unnamed;

public abstract class ConfiguredBase extends BaseOptions {
    public final SingletonTokens config;

    public ConfiguredBase(boolean isExpanded, SingletonTokens configuration) {
        super(isExpanded);
        this.config = configuration;
    }
}
