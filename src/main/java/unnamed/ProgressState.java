package unnamed;

/**
 * Where one source of a load run stands.
 */
public enum ProgressState {
    QUEUED,
    RUNNING,
    DONE
}
