/*
 * A single ValueFunction whose behaviour is fixed by the index given at construction; invoke
 * switches on it. Some cases return settings labels from App.appContext string resources, and some
 * build ordered key-to-label maps for choice lists. Others read a field of the argument, update a
 * launcher view or a sheet item's check state, or build player menu entries and start player
 * actions. obj is cast to whatever type the chosen case expects, so a caller must pair each index
 * with the matching argument type, or a ClassCastException follows.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.PulseRingDrawable;

public final class SettingsLabelLambda2 implements ValueFunction {
    /**
     * Chooses the switch branch on every invoke; it never changes after construction.
     */
    public final int caseIndex;

    public SettingsLabelLambda2(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int index = this.caseIndex;
        int flag = 0;
        ChannelParser2.ParsedEntry entry = null;
        App app = null;
        // Stays null unless a case sets it. Case 17 returns it as the "no server" result, and case
        // 11 uses it to test whether parsing produced an entry.
        Object found = null;
        switch (index) {
            case 0: {
                // If App.appContext is null, app stays null and the getString call below throws
                // NullPointerException; the same holds for every label case built this way.
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                return app.getString(R.string.text_shadow_sz);
            }
            case 1: {
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                // Builds an ordered map: "0" maps to the "no" label, then "-2", "-5" and "-10" get
                // labels built from their absolute values and "%", then keys "1" to "25" map to
                // themselves. MapsKt.plus keeps insertion order, so choices show in that order.
                Map map = Collections.singletonMap("0", app.getString(R.string.no));
                Iterable asList = (Iterable) Arrays.asList(new Integer[]{-2, -5, -10});
                ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(asList, 10));
                for (Number number : (Iterable<Number>) asList) {
                    int value = number.intValue();
                    arrayList.add(new kotlin.Pair(String.valueOf(value), Strings2.concatIntString(Math.abs(value), "%")));
                }
                Map merged = kotlin.collections.MapsKt.plus(map, (Iterable) arrayList);
                // IntRange is inclusive, so this adds 25 entries.
                IntProgression intRange = new IntRange(1, 25, 1);
                ArrayList arrayList2 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intRange, 10));
                Iterator iterator = intRange.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    int next = ((IntIteratorNext) iterator).nextInt();
                    arrayList2.add(new kotlin.Pair(String.valueOf(next), String.valueOf(next)));
                }
                return kotlin.collections.MapsKt.plus(merged, (Iterable) arrayList2);
            }
            case 2: {
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                return app.getString(R.string.settings_font_style);
            }
            case 3: {
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                return app.getString(R.string.wallpaper);
            }
            case 4: {
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                return app.getString(R.string.cfg_t_no_wallpaper);
            }
            case 5: {
                Context context = App.appContext;
                String string = (context == null ? null : context).getString(R.string.btn_provider_deactivate);
                // Capitalises only the first character, and only when it is lowercase; an empty
                // string is left as is.
                if (string.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char charAt = string.charAt(0);
                    string = sb.append(
                            Character.isLowerCase(charAt) ? Preconditions2.toUpperCase(charAt, Locale.getDefault())
                            : String.valueOf(charAt)).append(string, 1, string.length()).toString();
                }
                // The empty key carries the capitalised deactivate label ahead of the hour
                // choices.
                Map map = Collections.singletonMap("", string);
                IntProgression intRange2 = new IntRange(1, 12, 1);
                ArrayList arrayList3 = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intRange2, 10));
                Iterator iterator = intRange2.iterator();
                while (((IntProgressionIterator) iterator).hasNext) {
                    int next = ((IntIteratorNext) iterator).nextInt();
                    String key = String.valueOf(next);
                    Context hoursContext = App.appContext;
                    if (hoursContext == null) {
                        hoursContext = null;
                    }
                    // Each hour key gets a label such as "3 " followed by the hours string; 12
                    // entries for 1 to 12.
                    arrayList3.add(new kotlin.Pair(key, next + " " + hoursContext.getString(R.string.hours)));
                }
                return kotlin.collections.MapsKt.plus(map, (Iterable) arrayList3);
            }
            case 6:
                // Cases 6 and 7 only read a value from the argument.
                return ((CacheKeyInfo) obj).cacheKey;
            case 7:
                return ((Cursor2) obj).getValue();
            case 8: {
                HintParams hintParams = (HintParams) obj;
                // True only when both compact and verbose are false; otherwise flag is still 0, so
                // false.
                return !hintParams.compact && !hintParams.verbose ? true : flag != 0;
            }
            case 9: {
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                return app.getString(R.string.hint_setup_touch);
            }
            case 10: {
                App appContext = App.appContext;
                if (appContext != null) {
                    app = appContext;
                    found = app;
                }
                return app.getString(R.string.player_select_screen_main);
            }
            case 11: {
                LauncherButtons.LauncherView launcherView = (LauncherButtons.LauncherView) obj;
                // Without LauncherEntryConfig.enabled or a view, nothing is touched and false is returned.
                if (LauncherEntryConfig.enabled && launcherView != null) {
                    // A missing config or one lacking id, title or group leaves found null, so the
                    // view is untouched and false is returned.
                    String configJson = ChannelParser2.defaultConfig.getConfigJson();
                    if (configJson != null) {
                        entry = ChannelParser2.parseEntry(JsonParser.parseAttributes(configJson));
                        found = entry;
                    }
                    if (found != null) {
                        String str = entry.title;
                        // The view's tag holds the last title shown, so an unchanged title skips
                        // reloading the title and icon but still returns true.
                        if (!ObjectUtils.equal(launcherView.getTag(), str)) {
                            launcherView.setTag(str);
                            launcherView.getTitle().setText(str);
                            launcherView.getIcon().load(entry.logo);
                        }
                        flag = 1;
                    }
                }
                return flag != 0;
            }
            case 12:
                return null;
            case 13: {
                InputStream inputStream = (InputStream) obj;
                // A null stream is accepted. The result is Unit in every case.
                if (inputStream != null) {
                    // Closes the stream through Closeables.closeFinally with no pending exception.
                    Closeables.closeFinally(inputStream, null);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // Steps 5, 10, ..., 120 give 24 keys. For 24, mapCapacity returns 33, above the
                // floor of 16, so the LinkedHashMap starts at 33.
                IntProgression step = Ranges.withStep(new IntRange(5, 120, 1), 5);
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(step, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                Map map = new LinkedHashMap<>(initialCapacity);
                Iterator it = step.iterator();
                while (((IntProgressionIterator) it).hasNext) {
                    int next = ((IntIteratorNext) it).nextInt();
                    String key = String.valueOf(next);
                    Logger5<SimpleDateFormat> formatter = DurationFormat.localFormat;
                    // Each key's value is a duration string built from the step value scaled with
                    // 1000.0, keyed by the step as text.
                    map.put(key, DurationFormat.formatDuration((long) CutoutModeReader.scaleToMillis(next, 1000.0)));
                }
                return map;
            }
            case 15:
                // Case 15 is true when the action context is collapsed; case 16 is true when the
                // channel state is 0.
                return !((ActionContext) obj).expanded;
            case 16:
                return ((Channel2) obj).state == 0 ? true : flag != 0;
            case 17: {
                int intValue = (Integer) obj;
                MapCache<String, RemoteStorage> cache = NetFsServers.cache;
                // obj is an Integer server id. An unknown id returns found, which is still null
                // here.
                UrlComponents findServer = NetFsServers.findServer(intValue);
                return findServer != null ? NetFsServers.getFileSystem(findServer) : found;
            }
            case 18: {
                Pair2 pair = ((TrackValueItem) obj).pair;
                if (pair != null) {
                    int second = ((Number) pair.second).intValue();
                    // Yields the pair's second value when it is zero or more. A negative value or
                    // a null pair yields 0.
                    if (second >= 0) {
                        flag = second;
                    }
                }
                return flag;
            }
            case 19: {
                // Case 19 ignores its argument.
                return Boolean.TRUE;
            }
            case 20:
                ((SheetItem) obj).setCheckState(Settings2.defaultCheckState.checkStateFor(true));
                return Unit.INSTANCE;
            case 21: {
                // Cases 21, 22 and 28 return an entry with a fixed integer icon and no title or
                // details.
                Integer icon = 2581;
                return new MenuEntry(icon, null, null);
            }
            case 22: {
                Integer icon = 222;
                return new MenuEntry(icon, null, null);
            }
            case 23: {
                ((PlayerState) obj).dispatch(KeyCode.MENU_COMMAND);
                return Unit.INSTANCE;
            }
            case 24: {
                PlayerState playerState = (PlayerState) obj;
                Integer icon = 264;
                // The details text depends on whether timeshift is currently on.
                int detailsRes = playerState.isTimeshift() ? R.string.player_menu_timeshift_on_details
                        : R.string.player_menu_timeshift_off_details;
                Context context = App.appContext;
                String details = (context == null ? null : context).getString(detailsRes);
                return new MenuEntry(icon, null, details);
            }
            case 25: {
                PlayerState playerState = (PlayerState) obj;
                PlayerActivity playerActivity = playerState.activity;
                UiHelper.instance.getClass();
                int color = UiHelper.getCachedColor(R.attr.fg_normal, playerActivity);
                // The menu icon is a pulse ring tinted with the theme's fg_normal colour.
                PulseRingDrawable drawable = new PulseRingDrawable(0.6F, color, 8, true);
                String channelName = playerState.channel.name;
                Object lock = RecordingStore.lock;
                List recordings = RecordingStore.getRecordings();
                ArrayList otherRecordings = new ArrayList<>();
                int size = recordings.size();
                int position = 0;
                // Keeps recordings whose channel name differs from the channel now playing.
                while (position < size) {
                    Object item = recordings.get(position);
                    position++;
                    if (!ObjectUtils.equal(((Recording) item).channelName, channelName)) {
                        otherRecordings.add(item);
                    }
                }
                String details;
                // With exactly one such recording, details is its title, plus " · " and the
                // description when they differ. For example, title "News" and description "Late"
                // give "News · Late".
                if (otherRecordings.size() == 1) {
                    Recording recording = (Recording) otherRecordings.get(0);
                    String subtitle = recording.description;
                    details = recording.title;
                    if (!ObjectUtils.equal(subtitle, details)) {
                        details = StringConcat.concat3(details, " \u00b7 ", recording.description);
                    }
                } else {
                    // Two or more recordings are joined with ", " using LabelLambda(6) for each
                    // label; no recordings gives an empty string, which becomes null so the entry
                    // shows no details.
                    details = CollectionUtils.joinToString(otherRecordings, ", ", null, null, new LabelLambda(6), 30);
                    if (details.length() == 0) {
                        details = null;
                    }
                }
                return new MenuEntry(drawable, null, details);
            }
            case 26: {
                PlayerState playerState = (PlayerState) obj;
                // When canOpen is false nothing opens, but Unit is still returned.
                if (playerState.canOpen()) {
                    PlayerActivity.startStreamWithDefaults(playerState.activity, 0, null, playerState.channel, playerState.bread, 0, 0L, false, 112);
                }
                return Unit.INSTANCE;
            }
            case 27: {
                PlayerState playerState = (PlayerState) obj;
                Semaphore semaphore = ActionHelper.semaphore;
                // Opens the channel list for this player state and returns Unit.
                ActionHelper.openChannelList(playerState, null, 6);
                return Unit.INSTANCE;
            }
            case 28: {
                Integer icon = 1799;
                return new MenuEntry(icon, null, null);
            }
            // Reached by every caseIndex without its own case (29: the external-player-chooser row
            // of ProfileManager); obj must then be a SheetItem, checked as the setting stands.
            default:
                ((SheetItem) obj).setCheckState(SettingsDefaults2.extPlayerChooser.isEnabled());
                return Unit.INSTANCE;
        }
    }
}
