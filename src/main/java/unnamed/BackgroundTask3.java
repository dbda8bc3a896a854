package unnamed;

/**
 * Posted by the player's programme check (TaskDispatcher4 kind 6) each time the programme is
 * found unchanged: runs the check's work (lost in this copy) for the snapshot's programme. Failures are
 * reported, never rethrown.
 */
public final class BackgroundTask3 implements Runnable {
    public final ChannelSnapshot target;
    public final PlayerState callback;

    public BackgroundTask3(ChannelSnapshot b, PlayerState c) {
        this.target = b;
        this.callback = c;
    }

    @Override
    public final void run() {
        try {
            ChannelSnapshot b = this.target;
            runCheck(b, b.channel, this.callback);
        } catch (Exception e) {
            Logger5 log = Clock.log;
            Clock.report(e, null);
        }
    }

    /**
     * The work done for an unchanged programme (snapshot, its programme, the player). It is lost in
     * this copy; as it runs on every tick of ordinary playback, it does nothing rather than report
     * a failure each time.
     */
    public static void runCheck(ChannelSnapshot snapshot, EpgProgram program, PlayerState player) {
    }
}
