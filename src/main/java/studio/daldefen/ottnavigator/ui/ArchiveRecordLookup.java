package studio.daldefen.ottnavigator.ui;

import android.os.Handler;

import kotlin.Unit;

import unnamed.Channel2;
import unnamed.Clock;
import unnamed.EpgProgram;
import unnamed.Function0;
import unnamed.Function22;
import unnamed.Playlist;

/**
 * Finds the archive programme of an archive list entry (or builds one from the entry when none is
 * stored) off the main thread, then hands it on the main thread to the callback, if the condition
 * still holds.
 */
public final class ArchiveRecordLookup implements Function0 {
    public final Playlist playlist;
    public final int id;
    public final Channel2 channel;
    public final Function0 condition;
    public final Function22 callback;

    public ArchiveRecordLookup(Playlist playlist, int id, Channel2 channel, Function0 condition, Function22 callback) {
        this.playlist = playlist;
        this.id = id;
        this.channel = channel;
        this.condition = condition;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        EpgProgram epgProgram = ArchiveHelper.findRecord(playlist, id, channel);
        if (epgProgram == null) {
            epgProgram = ArchiveHelper.buildRecord(playlist, id, channel);
        }
        ((Handler) Clock.mainHandler.getValue()).post(new ArchiveRecordRunnable(condition, callback, channel, epgProgram));
        return Unit.INSTANCE;
    }
}
