/*
 * Acts as a single Function1 whose behaviour is fixed by an integer selector given at
 * construction; each invoke call casts its argument to the type its case expects and returns one
 * of several kinds of result. The result can be a localized label, a boolean flag, an option map
 * from stored value keys to display labels, a fixed integer, or Unit after a UI action runs. Most
 * cases take an ActionContext and read strings from App.appContext, so that context must exist
 * before invoke is called. The only state the cases share is the local result flag. Any selector
 * above 28 falls through to the search-button label.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

// Labels, option values and actions for settings entries, chosen by variant.
public final class OptionLabelProvider2 implements Function1 {
    /**
     * Set once in the constructor and switched on by every invoke, so one instance always answers
     * with the same kind of value.
     */
    public final int variant;

    public OptionLabelProvider2(int i) {
        variant = i;
    }

    /**
     * Each case casts e to its own expected type, so passing an argument of another type makes the
     * cast throw ClassCastException before any work is done.
     */
    @Override
    public final Object invoke(Object e) {
        int variant = this.variant;
        // Starts false and is set true only in case 24; cases 20, 24 and the stereo-mode branches
        // return it as their negative answer.
        boolean result = false;
        switch (variant) {
            case 0:
                {
                    ItemState it = (ItemState) e;
                    Analytics2.instance.getClass();
                    // The item counts as a match when Analytics2.matches returns any non-null
                    // value for it.
                    return Analytics2.matches(it) != null;
                }
            case 1:
                {
                    ChannelLoader.ChannelData data = (ChannelLoader.ChannelData) e;
                    List emptyList = ChannelLoader.categories;
                    // The channel data is not changed here; the value handed back is whatever
                    // ChannelData.copy builds from data and the listed arguments, with 61 passed
                    // through unchanged.
                    return ChannelLoader.ChannelData.copy(data, false, null, 0, false, null, 61);
                }
            case 2:
                {
                    ChannelEvent it = (ChannelEvent) e;
                    // Accepts every event, whatever its content.
                    return Boolean.TRUE;
                }
            case 3:
                {
                    SheetItem it = (SheetItem) e;
                    // Accepts every sheet item, whatever its content.
                    return Boolean.TRUE;
                }
            case 4:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_t_afr_res);
                }
            case 5:
                // Identity for strings; a non-String argument fails the cast.
                return (String) e;
            case 6:
                {
                    ActionContext it = (ActionContext) e;
                    // Returns a constant tag string and ignores the context.
                    return "TvQuickActions";
                }
            case 7:
                {
                    ActionContext it = (ActionContext) e;
                    // Builds a three-line message and shows it in a MessageDialog attached to the
                    // calling activity. The lines are the formatted cached UID, then the device
                    // name followed by the app info and build suffix, then the HTTP user-agent
                    // extra.
                    String title = App.appContext.getString(R.string.show_installation_number);
                    String uid = IdFormatter.format(AppUtils.getCachedUid());
                    String device = Build.DEVICE;
                    App app = App.appContext;
                    String[] lines = new String[3];
                    lines[0] = uid;
                    lines[1] = device + " " + app.getAppInfo() + BuildInfo.suffix;
                    HttpUtils.INSTANCE.getClass();
                    lines[2] = HttpUtils.userAgentExtra;
                    // The three lines are joined with "\n" and no prefix, postfix or transform, so
                    // the dialog body reads "uid", newline, "device info", newline, "extra".
                    String message = CollectionUtils.joinToString((Iterable) Arrays.asList(lines), "\n", null, null, null, 62);
                    new MessageDialog(title, message, true).show(it.activity);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    ActionContext it = (ActionContext) e;
                    boolean enabled = AppFlags.enabled;
                    UiHelper uiHelper = UiHelper.instance;
                    Activity activity = it.activity;
                    HttpUrlBuilder.Companion companion = HttpUrlBuilder.Companion;
                    // Opens the built link from the calling activity and returns no value of its
                    // own.
                    // Host, path and query come from hidden tables.
                    HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(LinkHosts.get(4) + UrlPath.of(2));
                    // The query must be set on the builder before build() so that it is part of
                    // the Uri passed to openLink.
                    urlBuilder.uriBuilder.encodedQuery(UrlParam.of(0));
                    uiHelper.openLink(urlBuilder.uriBuilder.build(), activity);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    ActionContext it = (ActionContext) e;
                    String mode = App.appContext.getString(R.string.cfg_child_mode);
                    // Combines two localized strings, giving a label such as "Mode (Parental
                    // control)".
                    return (mode + " (" + App.appContext.getString(R.string.parental_control) + ")");
                }
            case 10:
                // Hands the calling activity to ActivityExitHelper to exit it, then returns Unit.
                ActivityExitHelper.exitActivity(((ActionContext) e).activity);
                return Unit.INSTANCE;
            case 11:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_child_categories);
                }
            case 12:
                {
                    ActionContext it = (ActionContext) e;
                    // Builds a timeout option map whose keys are durations in seconds written as
                    // strings. It starts with "-1" for off and "0" for default. Seconds follow as
                    // 10 to 50, then minutes as 1 to 50 with key minutes*60, so 5 minutes gives
                    // "300". Hours come last as 1 to 3 with key hours*3600, so 2 hours gives
                    // "7200".
                    Integer three = 3;
                    Integer two = 2;
                    Integer one = 1;
                    Integer fifty = 50;
                    Integer forty = 40;
                    Integer thirty = 30;
                    Integer twenty = 20;
                    Integer ten = 10;
                    String no = App.appContext.getString(R.string.no);
                    Pair noEntry = new Pair("-1", no);
                    String byDefault = App.appContext.getString(R.string.by_default);
                    Map map = MapUtils.mapOf(noEntry, new Pair("0", byDefault));
                    Iterable secondValues = (Iterable) Arrays.asList(new Integer[]{ten, twenty, thirty, forty, fifty});
                    // The list size is used only as the initial ArrayList capacity; 10 is passed
                    // as the fallback count.
                    int secondCount = IterableUtils.sizeOf(secondValues, 10);
                    ArrayList secondEntries = new ArrayList<>(secondCount);
                    for (Number number : (Iterable<Number>) secondValues) {
                        int intValue = number.intValue();
                        String key = String.valueOf(intValue);
                        PairLists.addPair(key, (intValue + " " + App.appContext.getString(R.string.seconds)), secondEntries);
                    }
                    // No keys collide across the three groups: seconds stop at "50", minutes run
                    // from "60" to "3000", and hours start at "3600".
                    Map withSeconds = MapUtils.plus(map, secondEntries);
                    Iterable minuteValues = (Iterable) Arrays.asList(new Integer[]{one, two, three, 4, 5,
                            ten, 15, twenty, 25, thirty, forty, fifty});
                    int minuteCount = IterableUtils.sizeOf(minuteValues, 10);
                    ArrayList minuteEntries = new ArrayList<>(minuteCount);
                    for (Number number : (Iterable<Number>) minuteValues) {
                        int intValue = number.intValue();
                        // Converts minutes to seconds for the key while the label keeps the minute
                        // count, for example 15 gives key "900" and label "15 minutes".
                        String key = String.valueOf(intValue * 60);
                        PairLists.addPair(key, (intValue + " " + App.appContext.getString(R.string.minutes)), minuteEntries);
                    }
                    Map withMinutes = MapUtils.plus(withSeconds, minuteEntries);
                    Iterable hourValues = (Iterable) Arrays.asList(new Integer[]{one, two, three});
                    int hourCount = IterableUtils.sizeOf(hourValues, 10);
                    ArrayList hourEntries = new ArrayList<>(hourCount);
                    for (Number number : (Iterable<Number>) hourValues) {
                        int intValue = number.intValue();
                        // Converts hours to seconds, for example 3 gives key "10800".
                        String key = String.valueOf(intValue * 3600);
                        PairLists.addPair(key, (intValue + " " + App.appContext.getString(R.string.hours)), hourEntries);
                    }
                    return MapUtils.plus(withMinutes, hourEntries);
                }
            case 13:
                {
                    ActionContext it = (ActionContext) e;
                    // Returns a fixed number, boxed as Integer, and ignores the context.
                    return 600;
                }
            case 14:
                {
                    ActionContext it = (ActionContext) e;
                    // Returns a fixed number, boxed as Integer.
                    return 216;
                }
            case 15:
                {
                    ActionContext it = (ActionContext) e;
                    // Returns a fixed number, boxed as Integer.
                    return 553;
                }
            case 16:
                {
                    ActionContext it = (ActionContext) e;
                    String doNotShow = App.appContext.getString(R.string.do_not_show);
                    Pair hidden = new Pair("-1", doNotShow);
                    String enable = App.appContext.getString(R.string.enable);
                    // A two-entry map: "-1" hides the item and "0" enables it.
                    return MapUtils.mapOf(hidden, new Pair("0", enable));
                }
            case 17:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.category_recently_added);
                }
            case 18:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.category_all_channels);
                }
            case 19:
                {
                    ActionContext it = (ActionContext) e;
                    String no = App.appContext.getString(R.string.no);
                    Pair off = new Pair("1", no);
                    String speed = App.appContext.getString(R.string.profile_speed_q);
                    Pair speedEntry = new Pair("2", speed);
                    String middle = App.appContext.getString(R.string.profile_middle_q);
                    Pair middleEntry = new Pair("3", middle);
                    String high = App.appContext.getString(R.string.profile_high_q);
                    // Quality profile map whose keys run "1" to "4", with "1" meaning off, unlike
                    // the maps above where off is "-1".
                    return MapUtils.mapOf(off, speedEntry, middleEntry, new Pair("4", high));
                }
            case 20:
                {
                    ActionContext it = (ActionContext) e;
                    // True only when the context is neither locked nor hidden; either flag set
                    // gives false.
                    return !it.locked && !it.hidden ? true : result;
                }
            case 21:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.switch_audio_sw);
                }
            case 22:
                {
                    ActionContext it = (ActionContext) e;
                    String no = App.appContext.getString(R.string.no);
                    Pair off = new Pair("-1", no);
                    String autoDetected = App.appContext.getString(R.string.auto_detected);
                    Pair autoEntry = new Pair("0", autoDetected);
                    String yes = App.appContext.getString(R.string.yes);
                    // Three-state map: "-1" no, "0" auto-detected, "1" yes.
                    return MapUtils.mapOf(off, autoEntry, new Pair("1", yes));
                }
            case 23:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_list_desc_allow);
                }
            case 24:
                {
                    ActionContext it = (ActionContext) e;
                    String mode = Settings2.stereoMode.getString();
                    // Side-by-side layouts never enable this option
                    if (mode != null) {
                        // The switch needs the null check above it, because a Java switch on a
                        // null String throws NullPointerException.
                        switch (mode) {
                            case "sbs":
                                return result;
                            case "sbs_h":
                                return result;
                            case "sbs_l":
                                return result;
                            case "sbs_s":
                                return result;
                            default:
                                break;
                        }
                    }
                    // For any other stereo mode, including null, the answer depends only on
                    // whether AccountManager reports an active provider.
                    AccountManager accountManager = AccountManager.INSTANCE;
                    if (AccountManager.hasActiveProvider()) {
                        result = true;
                    }
                    return result;
                }
            case 25:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.cfg_section_desc);
                }
            case 26:
                {
                    ActionContext it = (ActionContext) e;
                    return 2302;
                }
            case 27:
                {
                    ActionContext it = (ActionContext) e;
                    return App.appContext.getString(R.string.reload_on_new_channels);
                }
            case 28:
                {
                    ActionContext it = (ActionContext) e;
                    String status;
                    // A non-null value in the EPG thread holder means a load is running, so the
                    // status shows the loading text with an ellipsis character appended instead of
                    // the last-load details.
                    if (AppState2.epg.threadHolder.get() != null) {
                        status = App.appContext.getString(R.string.loading_data).concat("\u2026");
                    } else {
                        EpgHistory.Entry lastLoad = EpgHistory.lastLoad();
                        if (lastLoad == null) {
                            // With no recorded load the status is empty.
                            status = "";
                        } else {
                            String header = App.appContext.getString(R.string.last_epg_load_ok);
                            // Relative time, date and clock time all come from the same loadedAt
                            // value; the clock format follows the shared 12-hour setting.
                            String relative = TimeFormatUtils.formatRelativeTime(lastLoad.loadedAt, it.activity.getResources());
                            String date = TimeFormatUtils.formatDate(lastLoad.loadedAt);
                            String time = TimeFormatUtils.formatHourMinute(lastLoad.loadedAt, TimeFormatUtils.use12HourClock);
                            int duration = lastLoad.durationSeconds;
                            // The record count is shown in thousands using integer division, so
                            // 250000 records show "250K" and 1999 records show "1K".
                            status = header + "\n" + relative + "\n" + date + "  " + time + " (" + duration + " "
                                    + App.appContext.getString(R.string.seconds) + ", " + lastLoad.records / 1000 + "K)";
                            // Reads the stored time that the check below compares against loadedAt
                            // plus five minutes.
                            long storedTime = AppSettings.getLong(AppState2.settings, "114");
                            long loadedAt = lastLoad.loadedAt;
                            // A line is appended only when the last load (setting "114") ended more
                            // than 5 minutes after the last large load: that later load got no guide.
                            if (storedTime > StringUtils2.minutes(5) + loadedAt) {
                                // Appends a newline, the no-guide label, ": " and the stored time
                                // formatted as hours and minutes.
                                status = StringJoin.concat5(status, "\n", App.appContext.getString(R.string.no_teleguide), ": ",
                                        TimeFormatUtils.formatHourMinute(storedTime, TimeFormatUtils.use12HourClock));
                            }
                        }
                    }
                    return status;
                }
            default:
                {
                    ActionContext it = (ActionContext) e;
                    // Also reached by any selector not listed above, which must still pass an
                    // ActionContext.
                    return App.appContext.getString(R.string.btn_search);
                }
        }
    }
}
