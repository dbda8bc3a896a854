/*
 * Holds one Function0 whose invoke is selected by the id fixed at construction. Each case either
 * returns a value or performs an action and returns Unit. The values include a two-entry
 * ProviderType list, strings from helper decode calls, an options map, settings reads, a
 * ConnectivityManager, a new CacheFilesCollector and localized labels. Cases 2, 3 and 19 change
 * shared state: a toggle setting, the recording state hash and the category manager. Any id not
 * listed returns Unit without doing anything.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppSettingsRegistry;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingProvider;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class SettingsSupplier2 implements Function0 {
    public final int $id;

    public SettingsSupplier2(int i) {
        this.$id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Builds a new fixed-size list of the two ProviderType entries on each call, in
                // this order.
                return Arrays.asList(new ProviderType[]{new ProviderType(StringDecoder1.decode(0), XorStringDecoder2.decode(1), 2, new ResolverFunction(27), 5, null, null, null, null,
                        null, null, 131012),
                        new ProviderType(StringPoolB2.decode(4), EncodedStrings7.decodeString(3), 2, new PlayerMenuFunction(9), 3, null, null, null, null, null, null, 131012)});
            case 1:
                return StringDecoder3.decodeString(0);
            case 2: {
                CacheKeyInfo cacheKeyInfo = SettingsDefaults2.toggleSetting;
                // Reads the stored value and writes back its negation, so each call flips it once
                // and two calls restore it.
                cacheKeyInfo.setValue(!cacheKeyInfo.get());
                return Unit.INSTANCE;
            }
            case 3:
                RecordingProvider.INSTANCE.refreshStateHash();
                return Unit.INSTANCE;
            case 4: {
                // An "archive" extra, when present, replaces the localized menu_archive label;
                // only a null lookup falls back to the label.
                String it = App.extras.get("archive");
                if (it == null) {
                    Context context = App.appContext;
                    if (context == null) {
                        context = null;
                    }
                    it = context.getString(R.string.menu_archive);
                }
                return it;
            }
            case 5:
                return StringTable3.decodeString(1);
            case 6:
                return StringDecoder4.decode(1);
            case 7:
                return EncodedStrings7.decodeString(3);
            case 8:
                return StringDecoder5.decode(2);
            case 9: {
                // Nine values from 50 down to 10 in steps of 5; the LinkedHashMap keeps them in
                // this descending order.
                Iterable values = (Iterable) Arrays.asList(new Integer[]{50, 45, 40, 35, 30, 25, 20, 15, 10});
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, 10));
                Map options = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Number number : (Iterable<Number>) values) {
                    int it2 = number.intValue();
                    // Each key is the number as text, and its label is the number followed by a
                    // helper suffix.
                    options.put(String.valueOf(it2), it2 + StringDecoder40.decode(2));
                }
                return options;
            }
            case 10: {
                // When the app settings are disabled the result is fixed, and the settings below are not
                // read.
                if (!AppSettingsRegistry.enabled) {
                    return StringDecoder8.decode(1);
                }
                // The favorites flag is cached in ActivityExitHelper.cachedEnabled after its first
                // read, so later calls skip the settings lookup while that field is non-null.
                Boolean cached = ActivityExitHelper.cachedEnabled;
                boolean z;
                if (cached != null) {
                    z = cached;
                } else {
                    z = Settings.favoritesEnabled.get(true);
                    ActivityExitHelper.cachedEnabled = z;
                }
                // The mode override decides the result only when favorites are off and the
                // time-shift offset is zero or more. Every other combination returns
                // StringDecoder6.decode(4); for example, favorites on gives that value whatever
                // the offset is.
                return !z && (int) Settings.timeShiftOffset.read(true) >= 0
                        ? DeviceProfiles.resolveModeOverride().enabled ? StringDecoder6.decode(4) : StringDecoder7.decode(4)
                        : StringDecoder6.decode(4);
            }
            case 11:
                return KeyDecoder3.decode(3);
            case 12: {
                ShowDescriptionView.Companion.getClass();
                return Settings.descriptionFlag.get(true);
            }
            case 13:
                return StringDecoder9.decode(4);
            case 14:
                return StringDecoder10.decode(2);
            case 15:
                return CharTableDecoder.decode(1);
            case 16:
                // The timeout setting is narrowed to int by a cast.
                return (int) Settings.timeout.read(true);
            case 17: {
                Context context2 = App.appContext;
                if (context2 == null) {
                    context2 = null;
                }
                // "connectivity" is the Android connectivity service name, and the result is cast
                // to ConnectivityManager.
                return (ConnectivityManager) context2.getSystemService("connectivity");
            }
            case 18:
                // Returns a new collector on every call; nothing is kept.
                return new CacheFilesCollector();
            case 19: {
                CopyOnWriteArrayList listeners = CategoryManager.listeners;
                // The category state is loaded before a full rebuild is requested.
                CategoryManager.loadCachedState();
                CategoryManager.requestRebuildWithFlags(2, true);
                return Unit.INSTANCE;
            }
            case 20: {
                Context context3 = App.appContext;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(R.string.vod_play_next_episode);
            }
            case 21: {
                Context context4 = App.appContext;
                if (context4 == null) {
                    context4 = null;
                }
                return context4.getString(R.string.vod_play_more);
            }
            case 22: {
                Context context5 = App.appContext;
                if (context5 == null) {
                    context5 = null;
                }
                return context5.getString(R.string.cfg_wallpaper_glow_faint);
            }
            default:
                // Unmatched ids do nothing and return Unit.
                return Unit.INSTANCE;
        }
    }
}
