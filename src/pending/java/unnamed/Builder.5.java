package unnamed;

/**
 * Holds no state; RequestConfig accepts one but reads nothing from it.
 */
public final class Builder {}
