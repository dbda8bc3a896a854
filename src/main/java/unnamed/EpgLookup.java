package unnamed;

import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/** Looks up the guide's programme of a channel at a moment given in seconds. */
public final class EpgLookup {
    private EpgLookup() {
    }

    /** The guide's programme of the channel running at startSec, or null. */
    public static EpgProgram findProgram(long startSec, Channel2 channel) {
        return AppState2.guide.findAt(channel, startSec * 1000L);
    }

    /**
     * Without a programme a placeholder fills the one-hour slot, aligned to whole hours since
     * the epoch, that holds startSec; it is titled like ChannelRepository's placeholder.
     */
    public static MediaTrack2 fallbackTrack(long startSec, Channel2 channel) {
        long slotSeconds = StringUtils2.hours(1) / 1000L;
        long start = startSec / slotSeconds;
        String title;
        if (FeatureFlags.NO_EPG_TEXT.isEnabled() && Settings2.SHOW_NO_EPG_TEXT.isEnabled(true)) {
            Context context = App.instance;
            title = context.getString(R.string.no_teleguide);
        } else {
            title = " ";
        }
        MediaTrack2 entry = new MediaTrack2((int) (start * slotSeconds), title, (int) ((start + 1L) * slotSeconds), channel.id);
        entry.state = 6;
        return entry;
    }
}
