package unnamed;

/**
 * What a content directory's Search can match: titles (supported) and the item class (supportsClass).
 */
public final class SearchCapabilities {
    public final boolean supported;
    public final boolean supportsClass;

    public SearchCapabilities(boolean supported, boolean supportsClass) {
        this.supported = supported;
        this.supportsClass = supportsClass;
    }
}
