/*
 * Holds the result of parsing one raw event line, together with the word tables the parser uses:
 * no-event phrases, month and weekday words, today and tomorrow words in several languages, and
 * zone abbreviations mapped to region ids. The static block fills the tables once. EventParser
 * reads them while it splits a line into slot, title and start time, and returns what it finds as
 * an EventName. Instances are immutable, and startMillis stays null whenever no time zone or no
 * valid date could be settled.
 */
package unnamed;

import kotlin.Pair;

import java.time.Instant;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EventName {
    /**
     * The EventParser methods shown are all static and the class has no instance fields, so this
     * single instance carries no state.
     */
    public static final EventParser parser = new EventParser();

    /**
     * These are matched as plain substrings of the normalized, filtered title, so a title
     * containing "no games" already hits "no game". Any hit turns the result into an empty entry
     * instead of a timed event.
     */
    public static final List<String> NO_EVENT_PHRASES = Arrays.asList(new String[]{"no event", "no events",
            "no scheduled event", "no game", "no games", "off air", "check fixtures", "no live event", "sin evento",
            "sem evento", "kein event", "aucun \u00e9v\u00e9nement", "aucun evenement"});

    /**
     * Keys are the three-letter forms, "sept" and the full names, each mapped to 1–12; "may"
     * appears once because both forms are the same. parseDateTime looks words up after normalize
     * and with trailing dots removed, so "oct." finds 10.
     */
    public static final Map<String, Integer> MONTHS;

    /**
     * Weekday words are accepted among the date words before a time but never pick the date; they
     * only move the title end past themselves.
     */
    public static final Set<String> WEEKDAYS;

    /**
     * Consulted only when no day, month or weekday words come before the time; a match keeps
     * today's date (offset 0).
     */
    public static final Set<String> TODAY_WORDS;

    /**
     * A match adds one day to the event date.
     */
    public static final Set<String> TOMORROW_WORDS;

    /**
     * Maps lower-case tokens to region ids. Region ids follow daylight saving, so "est" and "edt"
     * both resolve to the same zone and the season decides the offset.
     */
    public static final Map<String, String> ZONE_ABBREVIATIONS;

    /**
     * Zone ids looked up by letter-only tokens of four or more letters, built on first use.
     */
    public static final Logger5 ZONE_NAMES;

    /**
     * The label found before the time: the channel text in parseEvent, or the label passed to or
     * chosen by buildEvent; null when there is none.
     */
    public final String slot;

    public final String title;

    /**
     * Epoch milliseconds, or null when no zone or no valid calendar date was found.
     */
    public final Long startMillis;

    /**
     * True for no-event, placeholder or blank-title lines; such entries are always created with a
     * null title and start.
     */
    public final boolean empty;

    /**
     * Set only by buildEvent, from the keyword "end" (ended) or "live" (live) in front of a '|'.
     */
    public final boolean ended;

    public final boolean live;

    static {
        // Boxed once so the short and long spellings of a month share one value.
        Integer january = 1;
        Integer february = 2;
        Integer march = 3;
        Integer april = 4;
        Integer may = 5;
        Integer june = 6;
        Integer july = 7;
        Integer august = 8;
        Integer september = 9;
        Integer october = 10;
        Integer november = 11;
        Integer december = 12;
        MONTHS = MapUtils.mapOf(new Pair3("jan", january), new Pair3("feb", february), new Pair3("mar", march),
                new Pair3("apr", april), new Pair3("may", may), new Pair3("jun", june), new Pair3("jul", july),
                new Pair3("aug", august), new Pair3("sep", september), new Pair3("sept", september),
                new Pair3("oct", october), new Pair3("nov", november), new Pair3("dec", december),
                new Pair3("january", january), new Pair3("february", february), new Pair3("march", march),
                new Pair3("april", april), new Pair3("june", june), new Pair3("july", july),
                new Pair3("august", august), new Pair3("september", september), new Pair3("october", october),
                new Pair3("november", november), new Pair3("december", december));
        WEEKDAYS = kotlin.collections.SetsKt.setOf(new String[]{"mon", "tue", "tues", "wed", "thu", "thur", "thurs", "fri", "sat", "sun",
                "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"});
        TODAY_WORDS = kotlin.collections.SetsKt.setOf(new String[]{"today", "tonight", "dag", "idag", "heute", "hoy", "hoje", "oggi",
                "vandaag", "\u0441\u0435\u0433\u043e\u0434\u043d\u044f", "aujourd'hui"});
        TOMORROW_WORDS = kotlin.collections.SetsKt.setOf(new String[]{"tomorrow", "morgen", "imorgen", "ma\u00f1ana", "amanh\u00e3",
                "domani", "demain", "\u0437\u0430\u0432\u0442\u0440\u0430"});
        ZONE_ABBREVIATIONS = MapUtils.mapOf(new Pair3("et", "America/New_York"), new Pair3("est", "America/New_York"),
                new Pair3("edt", "America/New_York"), new Pair3("ct", "America/Chicago"),
                new Pair3("cst", "America/Chicago"), new Pair3("cdt", "America/Chicago"),
                new Pair3("mt", "America/Denver"), new Pair3("mst", "America/Denver"),
                new Pair3("mdt", "America/Denver"), new Pair3("pt", "America/Los_Angeles"),
                new Pair3("pst", "America/Los_Angeles"), new Pair3("pdt", "America/Los_Angeles"),
                new Pair3("uk", "Europe/London"), new Pair3("bst", "Europe/London"),
                new Pair3("london", "Europe/London"), new Pair3("gmt", "UTC"), new Pair3("utc", "UTC"),
                new Pair3("z", "UTC"), new Pair3("cet", "Europe/Paris"), new Pair3("cest", "Europe/Paris"),
                new Pair3("eet", "Europe/Athens"), new Pair3("eest", "Europe/Athens"),
                new Pair3("msk", "Europe/Moscow"), new Pair3("aest", "Australia/Sydney"),
                new Pair3("aedt", "Australia/Sydney"));
        SharedLambda zoneNamesLoader = new SharedLambda(13);
        ZONE_NAMES = new Logger5(zoneNamesLoader);
    }

    public EventName(String slot, String title, Long startMillis, boolean empty, boolean ended, boolean live) {
        this.slot = slot;
        this.title = title;
        this.startMillis = startMillis;
        this.empty = empty;
        this.ended = ended;
        this.live = live;
    }

    @Override
    public String toString() {
        // The start is shown as an ISO-8601 instant in UTC through Instant.toString, not as raw
        // milliseconds.
        return "EventName(slot=" + (slot) + ", title=" + (title) + ", start=" + ((startMillis != null) ? Instant.ofEpochMilli(startMillis) : null) + ", empty=" + (empty) + ", ended=" + (ended) + ", live=" + (live) + ")";
    }
}
