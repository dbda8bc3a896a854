package unnamed;

/**
 * The uptime clock CastPlaybackTimeline hands to ConverterFactory beside ValueConverter (read from the
 * event transport's creation context: a wall clock and an uptime clock). Nothing reads it in this copy.
 */
public final class KeyConverter {
}
