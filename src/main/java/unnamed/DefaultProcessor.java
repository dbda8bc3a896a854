package unnamed;

/**
 * The factory PluginRegistry always registers under key 4 (the progressive one, built beside the
 * extractor adapter and DRM provider the registry creates). Its work is lost in this copy; the
 * registry only keeps it.
 */
public final class DefaultProcessor implements Plugin {
    public DefaultProcessor() {
    }
}
