/*
 * Runs a one-pass cleanup of stored preferences. The constructor snapshots every SharedPreferences
 * entry and creates the three work lists; flush() calls the subclass's prepare() and then acts on
 * them. Pending keys found in the snapshot are queued for removal and their non-default values
 * handed to apply(); queued removals are committed in one editor batch, and listed files that
 * exist are deleted.
 */
package unnamed;

import kotlin.Unit;

import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class PreferenceCleaner {
    public final LinkedHashMap<String, ?> preferences;
    public final LinkedHashMap<String, PendingPrefValue> pendingValues;
    public final ArrayList<String> keysToRemove;
    public final ArrayList<File> filesToDelete;

    public abstract void prepare();

    public PreferenceCleaner() {
        Settings2.instance.getClass();
        Map<String, ?> all = Settings2.AnalyticsLogger.preferences().getAll();
        // flush tests keys against this snapshot, not against the live preferences.
        this.preferences = new LinkedHashMap<>(all);
        this.keysToRemove = new ArrayList<>();
        this.pendingValues = new LinkedHashMap<>();
        this.filesToDelete = new ArrayList<>();
    }

    public final void flush() {
        prepare();
        if (!this.pendingValues.isEmpty()) {
            for (Map.Entry<String, PendingPrefValue> entry : this.pendingValues.entrySet()) {
                String key = entry.getKey();
                PendingPrefValue corruption = entry.getValue();
                Object rawValue = this.preferences.get(key);
                // Pending keys absent from the snapshot are neither applied nor queued for
                // removal.
                if (rawValue == null) {
                    continue;
                }
                String stringValue = rawValue.toString();
                if (stringValue == null) {
                    continue;
                }
                this.keysToRemove.add(key);
                // With a default of "0", a stored "0" is only removed, while a stored "5" is
                // removed and also passed to apply.
                String cleaned = stringValue.equals(corruption.defaultValue()) ? null : stringValue;
                if (cleaned != null) {
                    Logger5 logger = Clock.logger;
                    corruption.apply(cleaned);
                }
            }
        }
        if (!this.keysToRemove.isEmpty()) {
            ArrayList<String> keys = this.keysToRemove;
            boolean markedForRemoval = false;
            // The editor is opened only if at least one queued key is in the snapshot; otherwise
            // nothing is committed.
            for (String k : keys) {
                if (this.preferences.containsKey(k)) {
                    markedForRemoval = true;
                    break;
                }
            }
            if (markedForRemoval) {
                Logger5 logger = Clock.logger;
                Settings2.instance.getClass();
                Settings2.AnalyticsLogger.sync();
                SharedPreferences.Editor editor = Settings2.AnalyticsLogger.preferences().edit();
                // Every queued key is removed, including keys missing from the snapshot.
                for (String key : keys) {
                    editor.remove(key);
                }
                Unit unit = Unit.INSTANCE;
                editor.commit();
                Settings2.AnalyticsLogger.sync();
            }
        }
        for (File f : this.filesToDelete) {
            if (f.exists()) {
                Logger5 logger = Clock.logger;
                f.delete();
            }
        }
    }
}
