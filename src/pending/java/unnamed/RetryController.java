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
}
