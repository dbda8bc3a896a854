package unnamed;

/**
 * How a load run ended, as the load report shows it.
 */
public enum LoadPhase {
    OK,
    EMPTY,
    FAILED,
    UP_TO_DATE,
    NO_SOURCES,
    DISABLED
}
