package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared state of the search screens and the matching rules of search: a text matches a query
 * (a list of words) when it holds every word, ignoring case. The counters let a running search see
 * that a newer one has started (or the screen closed) and drop its results.
 */
public final class Analytics3 {
    /** Open search screens. */
    public static final AtomicInteger activeCount = new AtomicInteger();
    public static final AtomicInteger generation = new AtomicInteger();
    public static final AtomicInteger requestCounter = new AtomicInteger();
    public static final AtomicInteger version = new AtomicInteger();
    public static final AtomicInteger searchGeneration = new AtomicInteger();
    public static final AtomicInteger sessionCounter = new AtomicInteger();

    /** What the open search screens share: the search keys of the channels; released when the last one closes. */
    public static final SessionStore store = new SessionStore();

    /** While a search screen is open: a change of the channel lists drops the searches running and the keys. */
    public static final Function1<Object, Unit> listener = event -> {
        if (event instanceof StateEvent) {
            generation.incrementAndGet();
            store.reset();
        }
        return Unit.INSTANCE;
    };

    public static final class SessionStore {
        private final java.util.concurrent.ConcurrentHashMap<String, String> keys = new java.util.concurrent.ConcurrentHashMap<>();

        public String keyOf(String name) {
            String key = keys.get(name);
            if (key == null) {
                key = name.toLowerCase(Locale.ROOT);
                keys.put(name, key);
            }
            return key;
        }

        public void reset() {
            keys.clear();
        }
    }

    private Analytics3() {
    }

    /** A search screen opens; the first one listens to the event bus. */
    public static void startSession() {
        if (activeCount.incrementAndGet() == 1) {
            EventBus.register(listener);
        }
        sessionCounter.incrementAndGet();
    }

    public static void track() {
        startSession();
    }

    /** The text a channel is found by. */
    public static String keyOf(Channel2 channel) {
        String name = channel.name;
        return name == null ? null : store.keyOf(name);
    }

    /** Whether text holds every word of query, ignoring case. */
    public static boolean matches(String text, List<String> query) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : query) {
            if (!lower.contains(word.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
    }

    /** Whether the programme's episode title or description holds every word of query. */
    public static boolean matches(List<String> query, EpgProgram program) {
        return matches(program.subtitle, query) || matches(program.description, query);
    }

    /** Whether text holds any word of words, ignoring case. */
    public static boolean containsAny(String text, List<String> words) {
        if (text == null) {
            return false;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        for (String word : words) {
            if (lower.contains(word.toLowerCase(Locale.ROOT))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a search over VOD nodes (FilterPredicate) takes node, given the ids it is limited to
     * unless includeAll. How a node is matched against the ids is lost in this copy: it refuses.
     */
    public static boolean isIncluded(int[] ids, boolean includeAll, ChapterNode node) {
        throw new IllegalStateException("Analytics3.isIncluded is lost in this copy");
    }

    public static boolean containsTag(String text, List<String> query) {
        return matches(text, query);
    }

    /** Whether any of the entry's people, genres or tags holds every word of query. */
    public static boolean matchesAny(List<String> query, EpgProgram metadata) {
        if (metadata == null) {
            return false;
        }
        for (List<String> values : new List[]{metadata.actors, metadata.directors, metadata.genres, metadata.tags}) {
            if (values != null) {
                for (String value : values) {
                    if (matches(value, query)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** 2 when text begins with the query's first word and holds them all, 1 when it holds them all, else 0. */
    public static int matchLevel(String text, List<String> query) {
        if (!matches(text, query)) {
            return 0;
        }
        return !query.isEmpty() && text.toLowerCase(Locale.ROOT).startsWith(query.get(0).toLowerCase(Locale.ROOT)) ? 2 : 1;
    }

    /** Hands a hit to listener; a future one (upcoming) sets upcomingFound, the others found. */
    public static void publish(BooleanHolder upcomingFound, BooleanHolder found, Function1 listener, Object hit, boolean upcoming) {
        if (upcoming) {
            upcomingFound.value = true;
        } else {
            found.value = true;
        }
        listener.invoke(hit);
    }

    public static void deliver(BooleanHolder upcomingFound, BooleanHolder found, Function1 listener, Object hit, boolean upcoming) {
        publish(upcomingFound, found, listener, hit, upcoming);
    }

    public static void handleTrack(BooleanHolder upcomingFound, BooleanHolder found, Function1 listener, Object hit, boolean upcoming) {
        publish(upcomingFound, found, listener, hit, upcoming);
    }

    /** The programme cache that title searches read; its filling is lost in this copy. */
    public static final MapCache cache = new MapCache(0);

    /** Every known airing whose title is the given one (MediaTrack2 items); the EPG title lookup is lost in this copy. */
    public static java.util.Collection programsWithTitle(String title, boolean exact) {
        throw new IllegalStateException("Analytics3.programsWithTitle is lost in this copy");
    }
}
