package unnamed;

/**
 * The state of one report check (StatsReporter.sendReport): whether the stored time lies within
 * the period that ends a year from now. What the check's reply decides is lost with its handlers.
 */
public final class ReportState {
    public volatile boolean withinPeriod;
}
