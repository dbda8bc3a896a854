package unnamed;

/** Why a recording's segment download ended: it reached its end, it was stopped, or it failed. */
public enum FinishReason {
    Ended,
    Stopped,
    Failed
}
