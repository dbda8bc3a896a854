package studio.daldefen.ottnavigator;

import unnamed.AccountManager;
import unnamed.Settings2;

/**
 * Whether the program's own state has been brought up in this process, and by whom. A component
 * that can start without the main screen (the recording service, reason -5) marks it and calls
 * initialize, so the provider accounts are read from the preferences before it works with them.
 */
public final class AppState {
    public static final AppState instance = new AppState();
    /** The guide load that runs (its EpgManager, EpgLoader2.reload); set back to null when the load ends. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<Object> epgStatus = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    public volatile boolean initialized;
    public int initReason;

    public void initialize() {
        if (!AccountManager.isLoaded()) {
            AccountManager.INSTANCE.load(Settings2.AnalyticsLogger.getPrefs());
        }
    }
}
