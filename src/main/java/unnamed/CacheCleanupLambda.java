/*
 * Runs one of the actions tied to an ActionContext, picked by mode. Mode 0 resets the app to a
 * clean state. It clears stored settings and changed cache keys, empties every AppCache and clears
 * the cache directory. It then finishes the activity's task and restarts the app. Every other mode
 * runs the owner's pendingAction if one is set.
 */
package unnamed;

import kotlin.io.FilesKt;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;

public final class CacheCleanupLambda implements Function0 {
    public final int mode;
    public final ActionContext owner;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Only settings other than excludedSetting that currently hold a value are
                // collected, so unset settings cause no update at all.
                Settings2.companion.getClass();
                Settings2[] allSettings = (Settings2[]) Settings2.allValues.getValue();
                ArrayList filteredSettings = new ArrayList<>();
                for (Settings2 settingsInfo : allSettings) {
                    if (settingsInfo != Settings2.excludedSetting && settingsInfo.currentValue() != null) {
                        filteredSettings.add(settingsInfo);
                    }
                }

                if (!filteredSettings.isEmpty()) {
                    // The map is sized for the collected settings but never below 16, and a
                    // LinkedHashMap keeps them in list order. Each setting maps to null, and the
                    // whole map goes to one update call.
                    int capacity = MapUtils.capacityFor(CollectionUtils.sizeOrDefault(filteredSettings, 10));
                    Map resetValues = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                    for (Object setting : filteredSettings) {
                        resetValues.put(setting, null);
                    }
                    Settings2.AnalyticsLogger.update(resetValues, false);
                }
                ArrayList storageSettings = new ArrayList<>();
                MapCache<String, CacheKeyInfo> cacheMap = CacheKeyInfo.registry;
                // Read-only keys and keys already at their default are left alone, and the rest
                // are set to null.
                for (Object element : (Iterable) cacheMap.values()) {
                    CacheKeyInfo cacheKeyInfo = (CacheKeyInfo) element;
                    if (!cacheKeyInfo.readOnly && !ObjectUtils.areEqual(cacheKeyInfo.currentValue(), cacheKeyInfo.defaultValue())) {
                        storageSettings.add(element);
                    }
                }
                if (!storageSettings.isEmpty()) {
                    for (Object element : storageSettings) {
                        CacheKeyInfo cacheKeyInfo = (CacheKeyInfo) element;
                        cacheKeyInfo.setValue(null);
                    }
                }
                filteredSettings.isEmpty();
                Iterator cacheIterator = AppCache.entries.iterator();
                while (cacheIterator.hasNext()) {
                    AppCache cache = (AppCache) cacheIterator.next();
                    cache.clear();
                }
                Context context1 = App.appContext;
                if (context1 == null) {
                    context1 = null;
                }
                File baseDir = context1.getCacheDir();
                // The trash folder's name combines .trash- with System.nanoTime(), so repeated
                // runs get different folder names.
                File tmpDir = new File(baseDir, StaticHelperAdapter.appendLong(System.nanoTime(), ".trash-"));
                boolean createdTmpDir = tmpDir.mkdirs();
                // If the folder cannot be made, every entry in the cache directory is deleted in
                // place instead.
                if (!createdTmpDir) {
                    File[] children = baseDir.listFiles();
                    if (children != null) {
                        int length = children.length;
                        for (int i = 0; i < length; i++) {
                            FilesKt.deleteRecursively(children[i]);
                        }
                    }
                } else {
                    File[] children = baseDir.listFiles();
                    if (children != null) {
                        for (File file : children) {
                            // Entries whose names start with .trash- are not moved, which covers
                            // the new folder itself and folders from earlier runs. Any other entry
                            // that cannot be renamed into the folder is deleted.
                            if (!StringAffixes.startsWith(file.getName(), ".trash-", false) && !file.renameTo(new File(tmpDir, file.getName()))) {
                                FilesKt.deleteRecursively(file);
                            }
                        }
                    }
                }
                // The task is finished before restart is called with the same activity.
                Activity activity = this.owner.activity;
                activity.finishAndRemoveTask();
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                app.restart(activity, true);
                return Unit.INSTANCE;
            case 1:
                // Modes 1 and above behave the same: each runs the pending action, and does
                // nothing when none is set.
                Function0<Unit> task = this.owner.pendingAction;
                if (task != null) {
                    task.invoke();
                }
                return Unit.INSTANCE;
            default:
                Function0<Unit> task2 = this.owner.pendingAction;
                if (task2 != null) {
                    task2.invoke();
                }
                return Unit.INSTANCE;
        }
    }

    public CacheCleanupLambda(ActionContext actionContext, int i) {
        this.mode = i;
        this.owner = actionContext;
    }
}
