package unnamed;

/**
 * State of the radio player: the channel it plays, the players, the title the stream sends, and
 * each channel's gain (stored under "radio/gain/" plus the channel id, in dB; 0 when unset).
 */
public final class RetryController {
    /** The controller object callers read before a call (never used for its value). */
    public static final int[] states = new int[0];
    public static final int[] stateIndex = states;
    public static final int[] retryIds = states;
    public static final int[] levels = states;
    public static final int[] counters = states;

    public static volatile boolean ready;
    public static volatile int currentToken;
    public static volatile RadioState state;
    public static volatile RadioState playbackState;

    /** The channel being played; lastChannel, selectedChannel and currentStation are set with it. */
    public static volatile Channel2 currentChannel;
    public static volatile Channel2 selectedChannel;
    public static volatile Channel2 currentStation;
    public static volatile Channel2 lastChannel;

    /** The title the stream sends now ("artist - title"), under the names its readers use. */
    public static volatile String currentTrack;
    public static volatile String currentTitle;
    public static volatile String pendingTitle;

    /** The cover of the current title once loaded; the radio screens show it on refresh. */
    public static volatile android.graphics.Bitmap coverBitmap;

    /** What shows the radio state (title, cover); each runs, on the main thread, on refresh. */
    public static final java.util.List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The title or its cover changed: everything showing the radio state shows it again. */
    public static void refresh() {
        for (Runnable listener : listeners) {
            listener.run();
        }
    }

    public static volatile StreamPlayer primaryPlayer;
    public static volatile StreamPlayer secondaryPlayer;

    private RetryController() {
    }

    /** Whether a radio channel is playing or being started. */
    public static boolean isActive() {
        StreamPlayer player = primaryPlayer;
        return player != null && !player.released;
    }

    /** The gain set for channel, in dB. */
    public static int volumeOf(Channel2 channel) {
        return AppSettings.getIntPref("radio/gain/" + channel.id, 0);
    }

    /** Where the id of the channel that played last is kept (the start resumes it). */
    public static final String LAST_CHANNEL_KEY = "radio/last";

    /** The list the playing channel was picked from (next and previous station). */
    public static volatile java.util.List stations;

    /** Plays channel as radio, picked in list (may be null) from activity. */
    public static void open(android.app.Activity activity, Channel2 channel, java.util.List list) {
        stations = list;
        currentTrack = null;
        currentTitle = null;
        pendingTitle = null;
        restart(channel, true);
    }

    /**
     * Starts channel anew with a new token, so a retry posted for the old start does nothing. A
     * fresh start resets the retry count; a retry (fresh false) counts one more.
     */
    public static synchronized void restart(Channel2 channel, boolean fresh) {
        int token = ++currentToken;
        StreamPlayer old = primaryPlayer;
        int retries = fresh || old == null ? 0 : old.retries + 1;
        stop();
        currentChannel = channel;
        selectedChannel = channel;
        currentStation = channel;
        lastChannel = channel;
        AppSettings.savePref(LAST_CHANNEL_KEY, channel.id);
        state = fresh ? RadioState.CONNECTING : RadioState.RETRYING;
        playbackState = state;
        StreamPlayer player = new StreamPlayer(studio.daldefen.ottnavigator.App.instance, channel, null);
        player.retries = retries;
        player.filter.gain = (float) Math.pow(10.0d, volumeOf(channel) / 20.0d);
        player.streamUrl = channel.url;
        primaryPlayer = player;
        ready = true;
        String url = channel.url;
        player.play(url != null && url.contains(".m3u8") ? "hls" : "");
        // A stream that fails is started again after a pause that grows with each retry.
        Clock.postDelayed(Math.min(30000L, 2000L * (retries + 1)), () -> {
            if (token == currentToken && primaryPlayer == player && !player.released) {
                if (player.active) {
                    state = RadioState.PLAYING;
                    playbackState = RadioState.PLAYING;
                } else {
                    state = RadioState.RETRYING;
                    playbackState = RadioState.RETRYING;
                    new RetryReleaseRunnable(token, channel).run();
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The channel that played last, also from an earlier run; null when none or gone. */
    public static Channel2 lastPlayed() {
        Channel2 channel = lastChannel;
        return channel != null ? channel : ChannelRepository.getChannel(AppState2.channels, AppSettings.getRawPref(LAST_CHANNEL_KEY));
    }

    /** Plays the channel that played last again (the retry button); nothing without one. */
    public static void retry() {
        Channel2 channel = currentChannel != null ? currentChannel : lastChannel;
        if (channel != null) {
            restart(channel, true);
        }
    }

    public static void retry(Object unused) {
        retry();
    }

    /** The next failure is retried from the start of the count (after a change the user made). */
    public static void reset() {
        StreamPlayer player = primaryPlayer;
        if (player != null) {
            player.retries = 0;
        }
        StreamPlayer second = secondaryPlayer;
        if (second != null) {
            second.retries = 0;
        }
    }

    /**
     * A player screen is about to start its own sound: the radio stops, and its channel stays the
     * last one (retry plays it again).
     */
    public static synchronized void ensureStarted() {
        if (isActive()) {
            currentToken++;
            stop();
            state = null;
            playbackState = null;
        }
    }

    /** Releases both players. */
    public static void stop() {
        StreamPlayer player = primaryPlayer;
        if (player != null) {
            player.release();
        }
        StreamPlayer second = secondaryPlayer;
        if (second != null) {
            second.release();
        }
        primaryPlayer = null;
        secondaryPlayer = null;
    }
}
