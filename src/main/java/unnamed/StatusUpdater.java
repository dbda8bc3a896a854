package unnamed;

import android.app.Activity;

/**
 * The player screen's status part that its lambdas reach: the playing session (player state),
 * the host whose session keeps the statistics, the overlay's and the controller's pending work.
 * Its own updates (update, openChannel, showStatus, Runner) are not known and throw.
 */
public final class StatusUpdater {
    /** Set while a status update runs; launcher buttons wait while it is set. */
    public static volatile boolean busy;

    public final PlayerState session;
    public final Host host;
    public final Overlay overlay = new Overlay();
    public final Controller controller = new Controller();

    public StatusUpdater(PlayerState session) {
        this.session = session;
        this.host = new Host();
    }

    public static boolean isBusy() {
        return busy;
    }

    public final void update(Activity activity) {
        throw new IllegalStateException("StatusUpdater.update");
    }

    public static void openChannel(ExoPlayerAdapter player, Channel2 channel, int mask, Object extra) {
        throw new IllegalStateException("StatusUpdater.openChannel");
    }

    public static void showStatus(ExoPlayerAdapter player, Channel2 channel, int mask, Object kind) {
        throw new IllegalStateException("StatusUpdater.showStatus");
    }

    /** The host whose playback session keeps the statistics. */
    public static final class Host {
        public final Session session = new Session();
    }

    public static final class Session {
        public final StatsTable stats = new StatsTable();

        public final StatsTable stats() {
            return this.stats;
        }
    }

    public static final class Overlay {
        public Object pendingTask;
    }

    public static final class Controller {
        public Object pending;
    }

    /** Posted with the programme on air and a callback; its work is not known. */
    public static final class Runner implements Runnable {
        public final StatusUpdater updater;
        public final EpgProgram program;
        public final Function0 callback;

        public Runner(StatusUpdater updater, EpgProgram program, Function0 callback) {
            this.updater = updater;
            this.program = program;
            this.callback = callback;
        }

        @Override
        public final void run() {
            throw new IllegalStateException("StatusUpdater.Runner");
        }
    }
}
