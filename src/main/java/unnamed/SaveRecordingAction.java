package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;

/**
 * The "save from archive" button of the programme card: records the selected airing from the
 * channel's archive, for a premium user, as the guide's archive recording does (DeferredAction9 kind 13).
 */
public final class SaveRecordingAction implements Function0 {
    public final int index;
    public final int kind;
    public final DialogController owner;

    public SaveRecordingAction(int index, int kind, DialogController owner) {
        this.index = index;
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Playlist playlist = this.owner.source.index;
        Channel2 channel = IconCache.channelAt(playlist, this.index);
        if (channel != null) {
            EpgProgram program = ArchiveHelper.buildRecord(playlist, this.index, channel);
            RecordingMenus.runIfPremium(new DeferredAction9(this.owner.activity, channel, program, 13), this.owner.activity);
        }
        return Unit.INSTANCE;
    }
}
