/*
 * Serves many unrelated lazy values through one Function0, with the branch chosen by an index
 * fixed at construction. Each invoke runs its branch again, so preference reads, device-mode
 * checks and any objects it builds are fresh on every call. Several branches run side effects and
 * return Unit in place of a value, so callers must know which index they hold.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingProvider;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/**
 * One class covers every case, so an instance's behaviour depends wholly on the index passed in;
 * indexes 0 to 28 have their own branches.
 */
public final class IndexedValueFactory implements Function0 {
    /**
     * Set once in the constructor and never changed, so an instance always takes the same branch.
     */
    public final int caseIndex;

    public IndexedValueFactory(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke() {
        // Any index outside 0 to 28, negative ones included, falls through to the default branch.
        switch (this.caseIndex) {
            case 0:
                App context3 = App.context;
                return (context3 == null ? null : context3).getString(R.string.player_menu_manage_epg);
            case 1:
                App context4 = App.context;
                return (context4 == null ? null : context4).getString(R.string.player_menu_2live);
            case 2:
                Context context5 = App.context;
                String v1 = (context5 == null ? null : context5).getString(R.string.pla_menu_type_grid);
                App context6 = App.context;
                // The two strings are joined with a space and brackets around the second, giving
                // text of the form "first (second)".
                return ActionDispatcher4.concatFour(v1, " (", (context6 == null ? null : context6).getString(R.string.on_bottom), ")");
            case 3:
                return DecodedStrings1.decode(3);
            case 4:
                // Index 4 returns the same entry as index 3.
                return DecodedStrings1.decode(3);
            case 5:
                return DecodedStrings2.decode(1);
            case 6:
                // Only the TV flag is checked, so tablets and phones both get the DecodedStrings6
                // entry.
                return DeviceProfiles.resolveModeOverride().isTv ? DecodedStrings3.decode(4) : DecodedStrings6.get(4);
            case 7:
                // Tablet and phone forms both lead to the same entry; only a device with neither
                // gets the third one.
                if (DeviceProfiles.resolveModeOverride().isTablet) {
                    return DecodedStrings7.get(2);
                }
                if (DeviceProfiles.resolveModeOverride().isPhone) {
                    return DecodedStrings7.get(2);
                }
                return DecodedStrings8.get(3);
            case 8:
                return CatchupConfig.resolve();
            case 9:
                // The quality labels are each given a leading space before sorting, so a label
                // such as "hd" becomes " hd".
                Iterable iterable = (Iterable) Arrays.asList(new String[]{"sd", "hd", "hd 50fps", "fhd", "50fps", "uhd", "4k", "orig"});
                ArrayList arrayList = new ArrayList<>(IterableUtils.sizeOf(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList.add(" " + ((String) it.next()));
                }
                // The result is a new sorted list ordered by StringLengthComparatorB, not the
                // input list.
                return CollectionUtils.sortedWith(arrayList, new StringLengthComparatorB<>());
            case 10:
                return java.util.Collections.emptyMap();
            case 11:
                int[] scaleSteps = GridScale.SCALE_STEPS;
                // The return value is not used; this branch runs only for the call's effect and
                // returns Unit.
                GridScale.resolveWidthScaleFactor(0);
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Settings2.flagPref.getBoolean(true);
            case 14:
                return DecodedStrings9.get(4);
            case 15:
                return Uri.parse(Endpoints.build(DecodedStrings10.get(3)));
            case 16:
                return DecodedStrings5.get(4);
            case 17:
                if (DeviceProfiles.resolveModeOverride().isPhone) {
                    return DecodedStrings11.get(2);
                }
                return DecodedStrings12.get(2);
            case 18:
                // Indexes 18 and 19 share this same TV test, while index 17 tests for a phone
                // instead.
                if (DeviceProfiles.resolveModeOverride().isTv) {
                    return DecodedStrings11.get(2);
                }
                return DecodedStrings12.get(2);
            case 19:
                if (DeviceProfiles.resolveModeOverride().isTv) {
                    return DecodedStrings11.get(2);
                }
                return DecodedStrings12.get(2);
            case 20:
                return Settings2.Store.getPrefs().edit();
            case 21:
                ShowDescriptionView.Companion.getClass();
                // The stored long is narrowed to int, so values beyond the int range wrap.
                return (int) Settings2.descriptionSizePref.getLong(true);
            case 22:
                return DecodedStrings4.get(1);
            case 23:
                return DecodedStrings12.get(0);
            case 24:
                int stored = (int) Settings2.startChannelPref.getLong(true);
                Integer num = stored;
                Integer result = null;
                // A non-zero stored value only applies on TV devices
                if (stored != 0) {
                    App context = App.context;
                    if ((context == null ? null : context).isTvDevice()) {
                        result = num;
                    }
                } else {
                    result = num;
                }
                // Worked cases: stored 5 on a TV gives 5, stored 5 elsewhere leaves result null
                // and gives 0, and stored 0 gives 0 on any device.
                return result != null ? result.intValue() : 0;
            case 25:
                return new PreferenceSaver();
            case 26:
                // Each call creates a separate single-thread executor rather than sharing one.
                return Executors.newSingleThreadExecutor(new DaemonThreadFactory2());
            case 27:
                RecordingProvider.INSTANCE.refreshStateHash();
                return Unit.INSTANCE;
            case 28:
                // These run in a fixed order: the store is set up first, then sources are
                // reloaded, then player state is refreshed.
                StateStore.init();
                SourceReloader.INSTANCE.reload();
                PlayerStateRefresher.INSTANCE.refresh();
                return Unit.INSTANCE;
            default:
                // The default branch returns a fixed-size list of two keys.
                return Arrays.asList(new String[]{"box_mac", "box_client"});
        }
    }
}
