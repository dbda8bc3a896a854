package unnamed;

/**
 * The wall clock CastPlaybackTimeline hands to ConverterFactory beside KeyConverter (read from the
 * event transport's creation context: a wall clock and an uptime clock). Nothing reads it in this copy.
 */
public final class ValueConverter {
}
