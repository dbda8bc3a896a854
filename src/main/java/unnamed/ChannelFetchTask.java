package unnamed;

/**
 * Posted while a programme plays unchanged and its archive entry has no picture yet: asks the
 * frame archiver to capture a frame of the playing programme for the entry (id and path).
 */
public final class ChannelFetchTask implements Runnable {
    public final PlayerState state;
    public final ChannelSnapshot snapshot;
    public final EpgProgram program;
    public final long entryId;
    public final String entryName;

    public ChannelFetchTask(PlayerState state, ChannelSnapshot snapshot, EpgProgram program, long entryId, String entryName) {
        this.state = state;
        this.snapshot = snapshot;
        this.program = program;
        this.entryId = entryId;
        this.entryName = entryName;
    }

    @Override
    public final void run() {
        FrameArchiver.scheduleCapture(this.state, this.snapshot, this.program, this.entryId, this.entryName);
    }
}
