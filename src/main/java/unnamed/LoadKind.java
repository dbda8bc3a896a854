package unnamed;

/**
 * The group a load source belongs to in the load report, in the order the groups are shown.
 */
public enum LoadKind {
    PROVIDER,
    USER,
    BUILTIN,
    LOCAL
}
