package unnamed;

/**
 * The side a load problem lies with: the network, the provider or the user's own settings.
 */
public enum SourceKind {
    NETWORK,
    PROVIDER,
    USER
}
