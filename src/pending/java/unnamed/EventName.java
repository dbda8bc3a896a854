package unnamed;

import kotlin.Pair;

import java.time.Instant;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Result of parsing one event name. Fields are final; empty entries carry no title or start, only
 * an optional slot.
 */
public final class EventName {
    public static final EventParser parser = new EventParser();

    /**
     * Matched as substrings of the normalized title, so longer text such as "no events today" also
     * hits "no event".
     */
    public static final List<String> NO_EVENT_PHRASES = Arrays.asList(new String[]{"no event", "no events",
            "no scheduled event", "no game", "no games", "off air", "check fixtures", "no live event", "sin evento",
            "sem evento", "kein event", "aucun \u00e9v\u00e9nement", "aucun evenement"});

    /**
     * Keys are compared after normalize and a trailing '.' trim, so "sept." gives 9. "may" serves
     * as both the short and the full form.
     */
    public static final Map<String, Integer> MONTHS;

    /**
     * Weekday words give no date. They only let the scan of words before a time go on past them.
     */
    public static final Set<String> WEEKDAYS;

    /**
     * Read only when no weekday, day or month word comes before the time. TOMORROW_WORDS add one
     * day.
     */
    public static final Set<String> TODAY_WORDS;

    public static final Set<String> TOMORROW_WORDS;

    /**
     * Summer and standard abbreviations map to the same region id, so the offset used follows the
     * event date, not the letters.
     */
    public static final Map<String, String> ZONE_ABBREVIATIONS;

    /**
     * Zone ids looked up by letter-only tokens of four or more letters, built on first use.
     */
    public static final LazyValue ZONE_NAMES;

    public final String slot;

    public final String title;

    /**
     * Epoch milliseconds. Null when no time was read or no zone could be settled.
     */
    public final Long startMillis;

    public final boolean empty;

    /**
     * Set only by an "end" or "live" keyword before a '|', so never both.
     */
    public final boolean ended;

    public final boolean live;

    static {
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
        MONTHS = Maps.mapOf(new Pair("jan", january), new Pair("feb", february), new Pair("mar", march),
                new Pair("apr", april), new Pair("may", may), new Pair("jun", june), new Pair("jul", july),
                new Pair("aug", august), new Pair("sep", september), new Pair("sept", september),
                new Pair("oct", october), new Pair("nov", november), new Pair("dec", december),
                new Pair("january", january), new Pair("february", february), new Pair("march", march),
                new Pair("april", april), new Pair("june", june), new Pair("july", july),
                new Pair("august", august), new Pair("september", september), new Pair("october", october),
                new Pair("november", november), new Pair("december", december));
        WEEKDAYS = Sets.setOf(new String[]{"mon", "tue", "tues", "wed", "thu", "thur", "thurs", "fri", "sat", "sun",
                "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"});
        TODAY_WORDS = Sets.setOf(new String[]{"today", "tonight", "dag", "idag", "heute", "hoy", "hoje", "oggi",
                "vandaag", "\u0441\u0435\u0433\u043e\u0434\u043d\u044f", "aujourd'hui"});
        TOMORROW_WORDS = Sets.setOf(new String[]{"tomorrow", "morgen", "imorgen", "ma\u00f1ana", "amanh\u00e3",
                "domani", "demain", "\u0437\u0430\u0432\u0442\u0440\u0430"});
        ZONE_ABBREVIATIONS = Maps.mapOf(new Pair("et", "America/New_York"), new Pair("est", "America/New_York"),
                new Pair("edt", "America/New_York"), new Pair("ct", "America/Chicago"),
                new Pair("cst", "America/Chicago"), new Pair("cdt", "America/Chicago"),
                new Pair("mt", "America/Denver"), new Pair("mst", "America/Denver"),
                new Pair("mdt", "America/Denver"), new Pair("pt", "America/Los_Angeles"),
                new Pair("pst", "America/Los_Angeles"), new Pair("pdt", "America/Los_Angeles"),
                new Pair("uk", "Europe/London"), new Pair("bst", "Europe/London"),
                new Pair("london", "Europe/London"), new Pair("gmt", "UTC"), new Pair("utc", "UTC"),
                new Pair("z", "UTC"), new Pair("cet", "Europe/Paris"), new Pair("cest", "Europe/Paris"),
                new Pair("eet", "Europe/Athens"), new Pair("eest", "Europe/Athens"),
                new Pair("msk", "Europe/Moscow"), new Pair("aest", "Australia/Sydney"),
                new Pair("aedt", "Australia/Sydney"));
        SharedLambda zoneNamesLoader = new SharedLambda(13);
        ZONE_NAMES = new LazyValue(zoneNamesLoader);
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
        return "EventName(slot=" + (slot) + ", title=" + (title) + ", start=" + ((startMillis != null) ? Instant.ofEpochMilli(startMillis) : null) + ", empty=" + (empty) + ", ended=" + (ended) + ", live=" + (live) + ")";
    }
}
