package unnamed;

import kotlin.Unit;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Semaphore;

/**
 * Starts playback of a sports section entry, choosing the mode by where now falls relative to the
 * entry's time span.
 */
public final class PlaybackStartAction implements Function0 {
    public final FragmentActivity activity;
    public final Channel2 channel;
    public final SectionEntry entry;
    public final long now;
    public final SportsSection section;
    public final LambdaDispatcher dispatcher;

    public PlaybackStartAction(FragmentActivity activity, Channel2 channel, SectionEntry entry, long now, SportsSection section, LambdaDispatcher dispatcher) {
        this.activity = activity;
        this.channel = channel;
        this.entry = entry;
        this.now = now;
        this.section = section;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        SectionEntry entry = this.entry;
        long j = entry.startTime;
        SportsSectionAction scrollRunnable = new SportsSectionAction(this.activity, this.section, this.dispatcher, 6);
        Channel2 chs = this.channel;
        // reuse the channel's program only when it starts at the entry's time
        EpgProgram epgProgram = chs.currentProgram;
        if (epgProgram != null && epgProgram.startTime != j) {
            epgProgram = null;
        }
        // Otherwise a program is built from the entry's times and tagged with its group as prefix.
        if (epgProgram == null) {
            epgProgram = new EpgProgram(entry.startTime, entry.endTime, chs.id);
            epgProgram.prefix = entry.group;
        }
        long j3 = this.now;
        // An entry running now plays live, and a future entry only shows the prompt.
        // The copy passed a channel 'source' member that is in no file of this copy; ActionHelper
        // ignores that argument, so null goes (as MultiFunction passes).
        if (entry.isActiveAt(j3)) {
            Semaphore semaphore = ActionHelper.lock;
            ActionHelper.playLive(this.activity, chs, null);
        } else if (j > j3) {
            new ShowReminder(new MediaTrack2(epgProgram, false), this.activity, scrollRunnable).show();
        } else if (chs.isMarked && j >= chs.getExpiryMillis()) {
            Semaphore semaphore2 = ActionHelper.lock;
            ActionHelper.playProgram(this.activity, chs, new MediaTrack2(epgProgram, false), null);
        } else {
            Semaphore semaphore3 = ActionHelper.lock;
            ActionHelper.playLive(this.activity, chs, null);
        }
        return Unit.INSTANCE;
    }
}
