package unnamed;

/**
 * The kind of device the app runs on, with the process-wide feature switches kept beside it
 * ({@link #enabled}, the bit sets {@link #flags} and {@link #mask}).
 */
public enum FeatureFlags {
    Phone("Phone", true),
    Tablet("Tablet", true),
    Tv("TV", false),
    Chromebook("Chromebook", true);

    public static final Companion Companion = new Companion();
    public static final Companion companion = Companion;
    public static final Companion instance = Companion;
    public static final Companion INSTANCE = Companion;

    public static volatile boolean enabled;
    public static volatile boolean logoMappingAvailable;
    public static volatile int flags;
    public static volatile int mask;

    /** The guide shows "no teleguide" for channels without programmes (the setting decides). */
    public static final Switch NO_EPG_TEXT = new Switch(true);
    /** Variants that turn this on mark the favourites group unavailable; off in this build. */
    public static final Switch FAVORITES_ONLY_AVAILABLE = new Switch(false);

    public final String label;

    /** The form is worked by touch (a TV by its remote). */
    public final boolean touchEnabled;

    FeatureFlags(String label, boolean touchEnabled) {
        this.label = label;
        this.touchEnabled = touchEnabled;
    }

    public static final class Companion {
        Companion() {
        }
    }

    /** One process-wide feature switch. */
    public static final class Switch {
        public volatile boolean on;

        Switch(boolean on) {
            this.on = on;
        }

        public boolean isEnabled() {
            return on;
        }
    }

    /**
     * Whether the VOD player offers the OpenSubtitles search. The search is lost in this copy
     * (PlayerInfoDialog throws), so it is not offered.
     */
    public static boolean isSupported() {
        return false;
    }

    /** The switches of single parts of the app, as one object. */
    public static Switches get() {
        return Switches.INSTANCE;
    }

    public static Switches getInstance() {
        return Switches.INSTANCE;
    }

    /** The switches in force now (the same object as get()). */
    public static Switches current() {
        return Switches.INSTANCE;
    }

    public static final class Switches {
        static final Switches INSTANCE = new Switches();

        public final ListSwitches lists = new ListSwitches();
        public final ScreenSwitches settings = new ScreenSwitches();
        /** The focus mode is on; nothing in this copy sets it. */
        public volatile boolean focusMode;
    }

    public static final class ScreenSwitches {
        /** Library lists use larger touch targets. */
        public volatile boolean largeTouchTargets;
        /** The library screen shows its own back button. */
        public volatile boolean showBackButton;
        /** A screen switch that a library tile reads (PlayerMenuFunction kind 20); its meaning is lost in this copy, and nothing sets it. */
        public volatile boolean value;
    }

    public static final class ListSwitches {
        /** Lists swap their DpadRecyclerView for a plain KeyRecyclerView. */
        public volatile boolean useKeyRecyclerView;
    }
}
