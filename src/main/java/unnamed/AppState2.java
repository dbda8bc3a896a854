package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The one global state of the program: the stores every screen reads (channel repository, channel
 * cache, settings, VOD tree) and the queues that run the program's work. Callers reach the same
 * object under the names their code was written with; each name is an alias of one of the fields
 * below.
 */
public final class AppState2 {
    public static final AppState2 INSTANCE = new AppState2();
    public static final AppState2 instance = INSTANCE;
    public static final AppState2 Companion = INSTANCE;
    public static final AppState2 companion = INSTANCE;
    public static final AppState2 a = INSTANCE;
    public static final AppState2 state = INSTANCE;
    public static final AppState2 executor = INSTANCE;
    public static final AppState2 scope = INSTANCE;
    /** Loads the VOD catalog categories (LoadTask3). */
    public static final LoaderRouter loader = new LoaderRouter();

    /** Settings store; started first. */
    public static final AppSettings settings = new AppSettings();
    public static final AppSettings appSettings = settings;

    /** Channels and groups of all providers. */
    public static final ChannelRepository repository = new ChannelRepository();
    public static final ChannelRepository channels = repository;
    public static final ChannelRepository catalog = repository;
    public static final ChannelRepository e = repository;
    public static final ChannelRepository epgStore = repository;
    public static final ChannelRepository timeshift = repository;
    public static final ChannelRepository categoryStore = repository;
    public static final ChannelRepository groupStore = repository;
    public static final ChannelRepository groups = repository;
    public static final ChannelRepository allChannels = repository;
    public static final ChannelRepository channelList = repository;
    public static final ChannelRepository channelStore = repository;

    /** Per-channel and per-group settings, numbering and favourites. */
    public static final ChannelCache channelCache = new ChannelCache();

    /**
     * A started flag that "mark all viewed" (CallbackTask kind 1) clears after it stores the
     * viewed time; what set and read it is lost in this copy.
     */
    public static final Tracker tracker = new Tracker();

    public static final class Tracker {
        public volatile boolean started;
    }
    public static final ChannelCache cache = channelCache;

    /** The VOD tree: folders, items, their flags and the current selection. */
    public static final TreeIndex treeIndex = new TreeIndex();
    public static final TreeIndex index = treeIndex;
    public static final TreeIndex tree = treeIndex;
    public static final TreeIndex navigator = treeIndex;
    public static final TreeIndex session = treeIndex;
    public static final TreeIndex content = treeIndex;
    public static final TreeIndex store = treeIndex;
    public static final TreeIndex vodStore = treeIndex;
    public static final TreeIndex hiddenState = treeIndex;
    public static final TreeIndex metadataStore = treeIndex;
    public static final TreeIndex history = treeIndex;
    public static final TreeIndex marks = treeIndex;
    public static final TreeIndex chapters = treeIndex;
    public static final TreeIndex current = treeIndex;
    public static final TreeIndex handler = treeIndex;
    public static final VodDetailsLoader detailsLoader = new VodDetailsLoader();
    public static final TreeIndex itemBuilder = treeIndex;
    public static final TreeIndex sourceManager = treeIndex;

    public static final EpgLoader2 epg = new EpgLoader2();

    /** The programme guide over the EPG store, under the names its readers use. */
    public static final ProgramGuide guide = new ProgramGuide();
    public static final ProgramGuide programs = guide;
    public static final ProgramGuide programGuide = guide;
    public static final ProgramGuide timeline = guide;

    /**
     * The stores that run on their own schedulers, under the names the start and the exit code
     * list them by.
     */
    public static final BackgroundScheduler primaryScheduler = settings;
    public static final BackgroundScheduler contextScheduler = repository;
    public static final BackgroundScheduler sessionScheduler = channelCache;
    public static final BackgroundScheduler eventScheduler = repository;
    public static final BackgroundScheduler handlerScheduler = channelCache;
    public static final BackgroundScheduler tickScheduler = settings;
    public static final BackgroundScheduler syncScheduler = repository;
    public static final BackgroundScheduler refreshScheduler = channelCache;
    public static final ChannelRepository scheduler = repository;
    public static final BackgroundScheduler retryScheduler = channelCache;
    public static final BackgroundScheduler cleanupScheduler = settings;

    public static volatile boolean ready;
    public static volatile boolean enabled;
    public static volatile boolean restrictedMode;
    public static volatile boolean backgroundEnabled;
    public static volatile boolean skipInitialLoad;
    public static volatile boolean c;
    public static volatile boolean k;

    /**
     * Set by stop: from then on no queued work of the program runs.
     */
    public static volatile boolean stopped;

    private static final ScheduledExecutorService delayed = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "AppState2-delayed");
        thread.setDaemon(true);
        return thread;
    });

    private AppState2() {
    }

    /** Runs the task on a background thread. */
    public static void submit(AppState2 state, Function0 task) {
        if (stopped) {
            return;
        }
        Clock.execute(task);
    }

    public static void execute(AppState2 state, Function0 task) {
        submit(state, task);
    }

    public static void launch(AppState2 state, Function0 task) {
        submit(state, task);
    }

    public static void runAsync(AppState2 state, Function0 task) {
        submit(state, task);
    }

    public static void runInBackground(AppState2 state, Function0 task) {
        submit(state, task);
    }

    public static void runTask(AppState2 state, Function0 task) {
        submit(state, task);
    }

    public static void runWhenReady(AppState2 state, Function0 task) {
        submit(state, task);
    }

    public static void g(AppState2 state, Function0 task) {
        submit(state, task);
    }

    /** Runs the task on the main thread. */
    public static void post(AppState2 state, Function0 task) {
        if (stopped) {
            return;
        }
        Clock.post(task);
    }

    public static void dispatch(AppState2 state, Function0 task) {
        post(state, task);
    }

    /** Runs the task on the main thread after delayMs. */
    public static void postDelayed(long delayMs, Function0 task) {
        if (stopped) {
            return;
        }
        Clock.postDelayed(delayMs, task);
    }

    /** Runs the task on a background thread after delayMs. */
    public static void schedule(long delayMs, Function0 task) {
        if (stopped) {
            return;
        }
        delayed.schedule(() -> submit(INSTANCE, task), Math.max(delayMs, 0L), TimeUnit.MILLISECONDS);
    }

    public static void submitDelayed(Integer delayMs, Function0 task) {
        schedule(delayMs.longValue(), task);
    }

    /**
     * Calls work on each element of items (a batch each) on at most parallelism threads, and
     * returns when all are done. A failure of one call is reported and the others go on.
     */
    public static void runParallel(ElementIterable items, Function1 work, int parallelism) {
        ArrayList<Object> list = new ArrayList<>();
        for (Iterator it = items.iterator(); it.hasNext(); ) {
            list.add(it.next());
        }
        if (parallelism <= 1 || list.size() <= 1) {
            for (Object item : list) {
                try {
                    work.invoke(item);
                } catch (RuntimeException error) {
                    Clock.logError(error, "runParallel");
                }
            }
            return;
        }
        ExecutorService pool = Executors.newFixedThreadPool(Math.min(parallelism, list.size()));
        try {
            List<Future<?>> futures = new ArrayList<>();
            for (Object item : list) {
                futures.add(pool.submit(() -> work.invoke(item)));
            }
            for (Future<?> future : futures) {
                try {
                    future.get();
                } catch (Exception error) {
                    Clock.logError(error, "runParallel");
                }
            }
        } finally {
            pool.shutdown();
        }
    }

    public static void forEachParallel(ElementIterable items, Function1 work, int parallelism) {
        runParallel(items, work, parallelism);
    }

    /**
     * A failed start check: the program's queued work stops.
     */
    public static void stop() {
        stopped = true;
    }

    /** Brings the program's state up to date again (ArrayFactory kind 0). */
    public static void refresh() {
        throw new IllegalStateException("AppState2.refresh is lost in this copy");
    }

    /**
     * A failed check of the stored app code against the variant's own (MigrationTasks): the
     * program's queued work stops, as after the other failed start checks.
     */
    public static void applyRefreshRate() {
        stop();
    }

    public static void reset(AppState2 state) {
        stop();
    }

    public static void d() {
        stop();
    }

    /*
     * Further names callers reach the stores by (w2state).
     */
    public static final ChannelRepository channelRepository = repository;
    /** The channel groups as the category lists show them. */
    public static final ChannelRepository categories = repository;
    /** The VOD tree under the names of its controller: root, node lookup. */
    public static final TreeIndex controller = treeIndex;
    public static final TreeIndex contentController = treeIndex;
    public static final TreeIndex vodCatalog = treeIndex;
    /** The VOD tree, which gives each item's own key. */
    public static final TreeIndex keyResolver = treeIndex;
    public static final TreeIndex versionKeys = treeIndex;
    /** The VOD tree, which keeps the watch progress of its items. */
    public static final TreeIndex watchHistory = treeIndex;
    /** Per-group settings, looked up by group. */
    public static final ChannelCache groupSettings = channelCache;
    /** The channel settings, flushed after a group's settings change. */
    public static final ChannelCache groupsChanged = channelCache;
    public static final ChannelCache groupUpdates = channelCache;
    /** The channel settings, whose snapshot each edit clears. */
    public static final ChannelCache snapshot = channelCache;
    /** The channel settings, flushed before a group's selection is dropped. */
    public static final ChannelCache stateStore = channelCache;
    /** The settings, touched before the config is applied. */
    public static final AppSettings config = settings;
    /** The EPG state, touched before the EPG accounts are read. */
    public static final EpgLoader2 epgRegistry = epg;
    /** The queues that dispatch the program's events (this object). */
    public static final AppState2 events = INSTANCE;
    /** The channel queued to play next on the player screen (PlaybackTimerTask starts it). */
    public static final PlaybackQueue queue = new PlaybackQueue();

    /** When this run of the program started; reward ads wait 45 minutes after it. */
    public static volatile long lastSession = System.currentTimeMillis() + Clock.offset;

    /** Set while the program's window has the focus; the launcher buttons show only then. */
    public static volatile boolean focused;

    /**
     * Set while notices of refused actions are not shown; the action is refused either way.
     */
    public static volatile boolean silentMode;

    /**
     * The notice of a premium-only action is skipped while this is set; the action is refused
     * either way. Nothing sets it.
     */
    public static volatile boolean trialActive;

    /**
     * Hands the channels to check one by one, in order; check answers 1 to go on and 2 to stop.
     */
    public static void processChannels(List channels, Function1 check) {
        for (Object channel : channels) {
            if (Integer.valueOf(2).equals(check.invoke(channel))) {
                return;
            }
        }
    }

    /** The stored choice that a selection entry writes (DispatchingAction2 kind 9). */
    public static final SelectionSetting selectionSetting = new SelectionSetting();
}
