/*
 * Pairs a Sport with a priority; detectSport keeps the higher-priority match.
 */
package unnamed;

public final class SportMatch {
    public final Sport sport;
    public final int priority;

    public SportMatch(Sport sport, int i) {
        this.sport = sport;
        this.priority = i;
    }
}
