/*
 * Common base for the top-level screens. At creation it applies the theme, night style, locale and
 * window flags. It then fans lifecycle, configuration and activity-result events out to registered
 * listeners. Resume, pause and stop send LifecycleEvent codes 1, 2 and 3 to lifecycleListeners;
 * resume and pause also log analytics with getScreenName and register or remove this activity's
 * ActivityStateListener with ActivityTracker. onActivityResult first handles the built-in settings
 * export (request 1012) and import (1013). After that it tries a one-shot callback for the request
 * code, or else every entry in resultHandlers. ThemeApplier resolves the theme styles from
 * settings.
 */
package studio.daldefen.ottnavigator.ui;

import unnamed.Logger5;
import androidx.lifecycle.Lifecycle;

import unnamed.Clock;

import kotlin.jvm.functions.Function1;



import unnamed.DisplayModeSwitcher;

import unnamed.DeviceProfiles;
import unnamed.UiHelper;


import unnamed.Pair3;
import kotlin.Unit;

import unnamed.Analytics;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import unnamed.Equality;

import unnamed.AppFlags;
import unnamed.Settings;
import unnamed.PaletteEntry;
import unnamed.ParamsHolder;

import unnamed.ConfigSync;
import unnamed.KeyOptions;
import unnamed.RestoreOptions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import unnamed.LocaleHelper;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.Scheduler;


import unnamed.StringCipher;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;

import unnamed.Closeables;

import unnamed.DecodeTable;

import unnamed.CharsetHolder;

public abstract class BaseTopLevelActivity extends FragmentActivity {
    /**
     * Always 0, assigned in the static initializer below.
     */
    public static final int DEFAULT_STATE;
    /**
     * A concurrent sorted set of integer ids; activeIds refers to this same set object, so adding
     * through either name is seen by both.
     */
    public final ConcurrentSkipListSet<Integer> activeOverlays = new ConcurrentSkipListSet<>();
    /** The same set under the name some callers use. */
    public final ConcurrentSkipListSet<Integer> activeIds = activeOverlays;
    /**
     * Each pair's second value is the listener. onResume, onPause and onStop build a new
     * LifecycleEvent with codes 1, 2 and 3 for every listener. The copy-on-write list lets a
     * listener add or remove entries while the loop runs.
     */
    public final CopyOnWriteArrayList<Pair3<String, Function1<LifecycleEvent, Unit>>> lifecycleListeners = new CopyOnWriteArrayList<>();
    /**
     * One-shot callbacks keyed by request code. onActivityResult removes the entry on the first
     * result for that code and invokes it only when the result is OK and carries data.
     */
    public final SparseArray<Function1<Intent, Unit>> resultCallbacks = new SparseArray<>();
    /** Told of each configuration change (dialogs that follow the window's layout register here). */
    public final CopyOnWriteArrayList<Function1<Configuration, Unit>> configListeners = new CopyOnWriteArrayList<>();
    /** The same list under the name some callers use. */
    public final CopyOnWriteArrayList<Function1<Configuration, Unit>> layoutCallbacks = configListeners;
    /**
     * Pairs of a key and a handler that receives request code, result code and data for every
     * result without a one-shot callback. A plain ArrayList, so it is meant to be changed on the
     * main thread.
     */
    public final ArrayList<Pair3<Integer, Function3<Integer, Integer, Intent, Unit>>> resultHandlers = new ArrayList<>();
    /**
     * Supplies this activity's ActivityStateListener from the lambda. onResume registers the value
     * it returns with ActivityTracker, and onPause removes it again.
     */
    public final Logger5 listenerHolder = new Logger5<>(() -> new ActivityStateListener(this));

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Accepts a null window and does nothing. Otherwise it picks 1284 when the immersive setting
     * is on and the TV interface is in use, else 1798, and always ORs in 6144. For example,
     * immersive on a TV gives 1284 | 6144 = 7428, and any other case gives 1798 | 6144 = 7942.
     * Called from onCreate and again after focus is gained.
     */
    public static void applyImmersiveMode(Window window) {
        if (window == null) {
            return;
        }
        boolean immersive = Settings.immersiveSetting.readBoolean(true);
        window.getDecorView().setSystemUiVisibility((immersive && DeviceProfiles.useTvInterface() ? 1284 : 1798) | 6144);
    }

    /**
     * onCreate uses this to add window flag 128 only for the player screen.
     */
    public boolean isPlayerActivity() {
        return this instanceof PlayerActivity;
    }

    /**
     * Passed as the value of the "resume_act" and "pause_act" analytics events.
     */
    public abstract String getScreenName();

    public void onReady() {
    }

    /**
     * Hooks of the screens: after the views are in place, to refresh a shown screen, and on
     * resume for the wallpaper glow.
     */
    public void postViewUpdates() {
    }

    public void refreshIfVisible() {
    }

    /** The player screens lay their video out again (after a layout setting changed). */
    public void refreshLayout() {
    }

    /** The player screen keeps its HUD inside the window insets. */
    public void applyHudInsets() {
    }

    public void resumeWallpaperGlow() {
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wraps the incoming context with the locale LocaleHelper picks for the stored language
        // before the framework sees it, so resources of this activity resolve in that language.
        super.attachBaseContext(LocaleHelper.applyLocale(LocaleHelper.INSTANCE, base, LocaleHelper.getLanguage2(base), false, 4));
    }

    /**
     * Every handler added here uses key -1, and any earlier -1 entry is removed first. Calling
     * this twice therefore leaves only the second handler, while entries with other keys stay.
     */
    public final void addResultHandler(Function3<Integer, Integer, Intent, Unit> resultCallback) {
        Integer num = -1;
        this.resultHandlers.removeIf(entry -> entry.first == -1);
        this.resultHandlers.add(new Pair3(num, resultCallback));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The built-in export and import run only when AppFlags.resultsEnabled is set and the
            // result code is -1 (Activity.RESULT_OK). A cancelled picker skips them but still
            // reaches the callbacks below.
            if (AppFlags.resultsEnabled && resultCode == -1) {
                if (requestCode == 1012) {
                    // When the export yields null, the user sees the failure message and the
                    // method returns at once. In that case no callback, handler or super call runs
                    // for this result.
                    String text = new ConfigSync().export(new KeyOptions(true, 48));
                    if (text == null) {
                        UiHelper.showMessage(this, App.AppHolder.get().getString(2132018117), null);
                        return;
                    }
                    OutputStream outputStream = getContentResolver().openOutputStream(data != null ? data.getData() : null);
                    if (outputStream != null) {
                        // On a write failure the stream is closed with the error attached as
                        // suppressed, then the error is rethrown. An Exception reaches the catch
                        // below and is logged there.
                        try {
                            outputStream.write(text.getBytes(CharsetHolder.charset));
                        } catch (Throwable error) {
                            Closeables.closeSuppressed(outputStream, error);
                            throw error;
                        }
                        outputStream.close();
                    }
                } else if (requestCode == 1013) {
                    ContentResolver contentResolver = getContentResolver();
                    Uri uri = data != null ? data.getData() : null;
                    InputStream inputStream = contentResolver.openInputStream(uri);
                    if (inputStream != null) {
                        try {
                            // The whole file is read into one string in CharsetHolder.charset. A
                            // restore result of 0 shows the first message; any other value shows
                            // the second.
                            if (new ConfigSync().restore(new String(kotlin.io.ByteStreamsKt.readBytes(inputStream), CharsetHolder.charset), new RestoreOptions(120), null) == 0) {
                                UiHelper.showMessage(this, App.AppHolder.get().getString(2132017623), null);
                            } else {
                                UiHelper.showMessage(this, App.AppHolder.get().getString(2132017549), null);
                            }
                        } catch (Throwable error) {
                            Closeables.closeSuppressed(inputStream, error);
                            throw error;
                        }
                        inputStream.close();
                    }
                }
            }
            // A one-shot callback, when present, takes the result alone: it is removed even on
            // cancel, the handlers are skipped, and super.onActivityResult is not called.
            Function1<Intent, Unit> callback1 = this.resultCallbacks.get(requestCode);
            if (callback1 != null) {
                this.resultCallbacks.remove(requestCode);
                if (resultCode == -1 && data != null) {
                    callback1.invoke(data);
                }
                return;
            }
            // Reached only when no one-shot callback matched. Every handler sees the result,
            // whatever its key.
            Iterator it = this.resultHandlers.iterator();
            while (it.hasNext()) {
                ((Function3) ((Pair3) it.next()).second).invoke(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            // The request code is logged with the error, for example "rc=1013". The return skips
            // super.onActivityResult.
            App.logError(e, "rc=" + requestCode);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Listeners run after the framework has applied the new configuration, in the order they
        // were added.
        for (Function1<Configuration, Unit> listener : this.configListeners) {
            listener.invoke(newConfig);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters because each later applyStyle is forced and overrides earlier
        // attributes. The base style from the setting comes first, then the theme and palettes
        // from ThemeApplier, and finally the night style, which wins.
        super.onCreate(savedInstanceState);
        getTheme().applyStyle(Settings.themeStyleSetting.resId(), true);
        ThemeApplier.applyThemeStyles(getTheme());
        applyNightTheme();
        applyImmersiveMode(getWindow());
        // Only the player screen gets window flag 128; the other screens keep the default window
        // flags.
        if (isPlayerActivity()) {
            getWindow().addFlags(128);
        }
        DisplayModeSwitcher.applySavedDisplayMode(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listeners get code 2 first. The activity's ActivityStateListener is then removed, so a
        // paused screen no longer receives foreground events.
        Iterator it = this.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((Function1) ((Pair3) it.next()).second).invoke(new LifecycleEvent(2));
        }
        Analytics.logEvent("pause_act", getScreenName());
        ActivityStateListener activityStateListener = (ActivityStateListener) this.listenerHolder.getValue();
        ActivityTracker.observers.remove(activityStateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners get code 1 before the window padding and analytics steps run.
        Iterator it = this.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((Function1) ((Pair3) it.next()).second).invoke(new LifecycleEvent(1));
        }
        UiHelper.instance.applyWindowPadding(getWindow());
        Analytics.logEvent("resume_act", getScreenName());
        View decorView = getWindow().getDecorView();
        // Once a touch-mode decor view is seen, touchUiForced is set to true; nothing here sets it
        // back to false.
        if (decorView != null && decorView.isInTouchMode()) {
            UiHelper.touchUiForced = true;
        }
        // Each observer registered at this point gets ObserverCall code 14 through the Scheduler.
        // This activity's own listener is registered only afterwards, so this loop does not reach
        // it unless it was left registered earlier.
        Iterator it2 = ActivityTracker.observers.iterator();
        while (it2.hasNext()) {
            Scheduler.INSTANCE.execute(new ObserverCall((ActivityTracker.ActivityObserver) it2.next(), 14, this));
        }
        DisplayModeSwitcher.applySavedDisplayMode(this);
        // The same listener is removed in onPause.
        ActivityTracker.register((ActivityStateListener) this.listenerHolder.getValue());
        resumeWallpaperGlow();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stop sends only the lifecycle event (code 3), with no analytics and no tracker change.
        Iterator it = this.lifecycleListeners.iterator();
        while (it.hasNext()) {
            ((Function1) ((Pair3) it.next()).second).invoke(new LifecycleEvent(3));
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When focus is gained, the immersive flags are applied again 2000 ms later. Nothing is
        // applied if the activity is finishing by then, and errors from that step are only logged.
        if (hasFocus) {
            ((Handler) Clock.handler.getValue()).postDelayed(new Runnable() {
                @Override
                public final void run() {
                    Activity activity = BaseTopLevelActivity.this;
                    try {
                        if (!activity.isFinishing()) {
                            BaseTopLevelActivity.applyImmersiveMode(activity.getWindow());
                        }
                    } catch (Exception e) {
                        App.logError(e, null);
                    }
                }
            }, 2000L);
        }
    }

    /**
     * Takes effect only on API 28 and above. Setting values -1, 0, 1 and 2 each select their own
     * style, and any other value falls back to the same style as 0.
     */
    public final void applyNightTheme() {
        if (Build.VERSION.SDK_INT >= 28) {
            Resources.Theme theme = getTheme();
            Settings settings = Settings.nightModeSetting;
            int styleRes;
            switch ((int) settings.readInt(true)) {
                case -1:
                    styleRes = 2132083032;
                    break;
                case 0:
                    styleRes = 2132083033;
                    break;
                case 1:
                    styleRes = 2132083030;
                    break;
                case 2:
                    styleRes = 2132083031;
                    break;
                default:
                    styleRes = 2132083033;
                    break;
            }
            theme.applyStyle(styleRes, true);
        }
    }

    /**
     * Posted when a settings export to a file produced nothing: tells the user, as the export in
     * onActivityResult does, while the activity is still there.
     */
    public static final class ExportFailedTask implements Runnable {
        /**
         * The weak reference means the posted task does not keep the activity alive. run() does
         * nothing once the activity is gone or finishing.
         */
        public final WeakReference<BaseTopLevelActivity> activityRef;

        public ExportFailedTask(WeakReference<BaseTopLevelActivity> activityRef, BaseTopLevelActivity activity) {
            this.activityRef = activityRef;
        }

        @Override
        public void run() {
            BaseTopLevelActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            UiHelper.showMessage(activity, App.AppHolder.get().getString(2132018117), null);
        }
    }

    /**
     * Posted after a settings import from a file with ConfigSync.restore's result: 0 gives the
     * first message, anything else the second, as in onActivityResult.
     */
    public static final class ImportTask implements Runnable {
        /**
         * Held weakly so the posted task does not keep the activity alive; run() skips a collected
         * or finishing activity.
         */
        public final WeakReference<BaseTopLevelActivity> activityRef;
        public final int result;

        public ImportTask(WeakReference<BaseTopLevelActivity> activityRef, int result, BaseTopLevelActivity activity) {
            this.activityRef = activityRef;
            this.result = result;
        }

        /** ConfigSync.restore's result that this task reports. */
        public int getResult() {
            return this.result;
        }

        @Override
        public void run() {
            BaseTopLevelActivity activity = activityRef.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            UiHelper.showMessage(activity, App.AppHolder.get().getString(result == 0 ? 2132017623 : 2132017549), null);
        }
    }

    /**
     * Applies the theme style, then the primary and secondary palette overlays, to a theme.
     * Because each applyStyle is forced, each later style overrides what the earlier ones set.
     */
    public static final class ThemeApplier {
        public static void applyThemeStyles(Resources.Theme theme) {
            String themeKey = Settings.themeSetting.readString(true);
            Integer styleRes;
            resolved: {
                // A null key skips the switch and goes to the list search, where it matches only
                // an entry whose key is also null.
                if (themeKey != null) {
                    int hashCode = themeKey.hashCode();
                    String[] table = DecodeTable.table;
                    switch (hashCode) {
                        case 113064:
                            // Each case compares the full string after the hash matches. A
                            // different key with the same hash fails the check and falls through
                            // to the list search.
                            if (!themeKey.equals(StringCipher.decode(146844931850240L, table))) {
                                break;
                            }
                            styleRes = PaletteEntry.styleFor(Integer.MIN_VALUE, true).second;
                            break resolved;
                        case 3505087:
                            if (!themeKey.equals(StringCipher.decode(146883586555904L, table))) {
                                break;
                            }
                            styleRes = PaletteEntry.styleFor(0, true).second;
                            break resolved;
                        case 3505099:
                            if (!themeKey.equals(StringCipher.decode(146905061392384L, table))) {
                                break;
                            }
                            styleRes = PaletteEntry.styleFor(-1, true).second;
                            break resolved;
                        case 3505100:
                            if (!themeKey.equals(StringCipher.decode(146862111719424L, table))) {
                                break;
                            }
                            styleRes = PaletteEntry.styleFor(1, true).second;
                            break resolved;
                        default:
                            break;
                    }
                }
                // Fall back to the named theme styles
                Iterator iterator = ((Iterable) PaletteEntry.ALL.getValue()).iterator();
                Object candidate;
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Equality.areEqual(((PaletteEntry) candidate).key, themeKey));
                PaletteEntry match = (PaletteEntry) candidate;
                if (match != null) {
                    styleRes = match.styleRes;
                } else {
                    styleRes = null;
                }
            }
            // When neither the fixed keys nor the list give a style, the second value of
            // DEFAULT_STYLE is applied.
            theme.applyStyle(styleRes != null ? styleRes.intValue() : ((Number) ((Pair3) PaletteEntry.DEFAULT_STYLE.getValue()).second).intValue(),
                    true);
            String primaryKey = Settings.primaryPaletteSetting.readString(true);
            if (primaryKey != null) {
                // The primary palette contributes its offset value as the style id, and a key
                // missing from PALETTES applies nothing.
                ParamsHolder entry = (ParamsHolder) ((Map) PaletteEntry.PALETTES.getValue()).get(primaryKey);
                if (entry != null) {
                    theme.applyStyle(entry.offset, true);
                }
            }
            String secondaryKey = Settings.secondaryPaletteSetting.readString(true);
            if (secondaryKey != null) {
                // The secondary palette uses the length value of the same kind of entry. A missing
                // key or a null setting leaves the theme as it is.
                ParamsHolder entry = (ParamsHolder) ((Map) PaletteEntry.PALETTES.getValue()).get(secondaryKey);
                if (entry != null) {
                    theme.applyStyle(entry.length, true);
                }
            }
        }
    }
}
