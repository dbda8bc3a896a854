/*
 * Holds a fixed table of migrations, each paired with a factory for the PreferenceCleaner that
 * performs it, and runs them in two phases. collectTasks selects the entries whose target is newer
 * than the stored version, whose startup flag matches the requested phase and whose condition
 * holds. It sorts them by starting version and builds their cleaners. runUpgradeTasks handles the
 * startup phase and seeds defaults on a version of 0. runPendingTasks handles the other phase,
 * reapplies app settings after each cleaner and raises the stored version to 1070601.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MigrationTasks {
    /**
     * Fixed-size list from Arrays.asList; each pair's second element is called only when its task
     * is selected, so cleaners for skipped migrations are never built.
     */
    public final List<Pair3<MigrationTask, Function0<PreferenceCleaner>>> tasks;

    public MigrationTasks() {
        // Modes 12 make non-startup tasks, while mode 8 and the two explicit true entries make
        // startup tasks; both 1070502→1070503 entries are further gated by their own conditions.
        this.tasks = Arrays.asList(new Pair3[]{
            new Pair3(new MigrationTask(0, 1070102, 12), new ProviderFactory(15)),
            new Pair3(new MigrationTask(1070202, 1070105, 12), new VersionSupplier(19)),
            new Pair3(new MigrationTask(1070304, 1070401, 12), new IndexedValueFactory(25)),
            new Pair3(new MigrationTask(1070401, 1070501, 8), new ConfigSupplier(23)),
            new Pair3(new MigrationTask(1070501, 1070502, 12), new SettingsSupplier2(18)),
            new Pair3(new MigrationTask(1070502, 1070503, true, new EnabledSupplier(24)), new FeatureSupplier(21)),
            new Pair3(new MigrationTask(1070502, 1070503, true, new SwitchInvoker(16)), new ConfigValueSupplier(25))
        });
    }

    public final List<PreferenceCleaner> collectTasks(boolean startupOnly) {
        int currentVersion = SettingsDefaults2.ipDefaults.getInt();
        // A stored version of 0 returns the shared empty list, so no migration is selected in
        // either phase.
        if (currentVersion == 0) return EmptyLists.EMPTY;

        Iterable iterable = (Iterable) tasks;
        ArrayList applicable = new ArrayList();
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Pair3 pair = (Pair3) element;
            MigrationTask task = (MigrationTask) pair.first;
            // The condition is invoked only after the version and phase tests pass; e.g. with a
            // stored 1070401, the task targeting 1070501 qualifies but the one targeting 1070401
            // does not.
            if (task.toVersion > currentVersion && task.runOnStartup == startupOnly && ((Boolean) task.condition.invoke()).booleanValue()) {
                applicable.add(element);
            }
        }

        // TaskComparator sorts by ascending fromVersion, so earlier migrations produce their
        // cleaners, and run, first.
        Iterable sortedApplicable = (Iterable) CollectionUtils.sortWith(applicable, new TaskComparator());
        Collection<PreferenceCleaner> cleaners = new ArrayList<>(IterableUtils.sizeOf(sortedApplicable, 10));
        Iterator it = sortedApplicable.iterator();
        while (it.hasNext()) {
            Pair3 pair = (Pair3) it.next();
            cleaners.add((PreferenceCleaner) ((Function0) pair.second).invoke());
        }
        return (List) cleaners;
    }

    /**
     * Non-startup phase: first makes sure a configuration has been applied, then runs the
     * non-startup cleaners and finally raises the stored version.
     */
    public final void runPendingTasks() {
        try {
            DefaultConfigInit.instance.getClass();
            AnalyticsLogger logger = Settings2.logger;
            logger.getClass();
            SharedPreferences prefs = AnalyticsLogger.getPrefs();
            Settings2 key = Settings2.storedKey;
            // When the stored key is absent, the full preference map is handed to
            // ConfigDefaults.applyConfig; any exception is logged and the cleaners still run.
            if (!prefs.contains(key.key)) {
                logger.getClass();
                ConfigDefaults.applyConfig(AnalyticsLogger.getPrefs().getAll());
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.handler;
            Clock.logException(e, null);
        }

        // A failing cleaner is logged and does not stop the rest, and applySettings(true) follows
        // every cleaner, whether it failed or not.
        for (PreferenceCleaner cleaner : collectTasks(false)) {
            Logger5 logger5 = Clock.handler;
            try {
                cleaner.flush();
            } catch (Exception e) {
                Logger5 logger5Handler = Clock.handler;
                Clock.logException(e, null);
            }
            AppState2 appState = AppState2.instance;
            appState.getClass();
            AppSettings settings = AppState2.appSettings;
            settings.getClass();
            AppSettings.applySettings(true);
        }

        CacheKeyInfo defaults = SettingsDefaults2.ipDefaults;
        // The version is only raised, never lowered: a stored value at or above 1070601 is left
        // alone.
        if (defaults.getVersion() < 1070601L) {
            defaults.setValue(1070601L);
        }
    }

    /**
     * Startup phase: for a stored version of 0 it marks sDefaults as "new" if it has no value and
     * writes the stored key if missing, then flushes the startup cleaners.
     */
    public final void runUpgradeTasks() {
        CacheKeyInfo defaults = SettingsDefaults2.ipDefaults;
        if (defaults.getVersion() == 0) {
            CacheKeyInfo sDefaults = SettingsDefaults2.sDefaults;
            if (sDefaults.getValue() == null) {
                sDefaults.setValue("new");
            }
            DefaultConfigInit.instance.getClass();

            AnalyticsLogger logger = Settings2.logger;
            logger.getClass();
            SharedPreferences prefs = AnalyticsLogger.getPrefs();
            Settings2 key = Settings2.storedKey;
            if (!prefs.contains(key.key)) {
                Logger5 logger5 = Clock.handler;
                StringLookupAlt.decodeAt(4);
                // Writes the value for serialization code 2 under the stored key, only when that
                // key is not already in the preferences.
                AnalyticsLogger.setValue(logger, key, SerializationTypes.forCode(2));
            }
        }

        List<PreferenceCleaner> cleaners = collectTasks(true);
        // Unlike runPendingTasks, no applySettings call follows each cleaner, and the stored
        // version is not changed here.
        if (!cleaners.isEmpty()) {
            Iterator it = ((Iterable) cleaners).iterator();
            while (it.hasNext()) {
                PreferenceCleaner cleaner = (PreferenceCleaner) it.next();
                Logger5 logger5 = Clock.handler;
                try {
                    cleaner.flush();
                } catch (Exception e) {
                    Logger5 logger5Handler = Clock.handler;
                    Clock.logException(e, null);
                }
            }
        }
    }
}
