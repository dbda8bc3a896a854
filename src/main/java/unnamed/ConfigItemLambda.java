/*
 * Supplies the values behind settings entries, one per id. Most ids return a localized label, and
 * some return a boolean flag, an option map keyed by stored strings, or a fixed number. A few act
 * on the Activity or context and return Unit. Id 1 turns load progress into report tiles, and id 3
 * turns a release JSON string into an AppRelease.Info or null. Several branches read shared unlock
 * state, preferences and Clock.offset, so the same id can return different results over time.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.os.Build;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.R;

/**
 * Shared Function1 for settings entries. id selects the behaviour, and the type of p0 depends on
 * it: Activity, EpgState (the load report's tiles), ListScreen.State, JSON string, NamedItem or ActionContext.
 */
public final class ConfigItemLambda implements Function1 {

   /**
    * Selects the switch branch in invoke; any value outside 0 to 28 falls to the default branch.
    */
   public final int id;


   public ConfigItemLambda(int id) {
      this.id = id;
   }

   @Override
   public final Object invoke(Object p0) {
      switch(this.id) {
      case 0: {
         Activity activity = (Activity)p0;
         int variant = AppStd.VARIANT;
         String path = LinkPaths.get(3);
         Logger5 globals = AppGlobals.state;
         // The store page opens when either unlock flag is set. Otherwise a pending secondary
         // state opens an external link, and anything else shows the page in a web dialog.
         if(!UnlockState.primary().active && !UnlockState.secondary().granted) {
            if(UnlockState.secondary().pending) {
               UiHelper.instance.openLink(android.net.Uri.parse(LaunchTargets.get(4)), activity);
            } else {
               new WebViewDialog(null, LinkHosts.get(3) + path, false).show(activity);
            }
         } else {
            DeviceUtils.openAppStorePage(activity, path, true, false, 120);
         }
         return Unit.INSTANCE;
      }
      case 1: {
         EpgState state = (EpgState)p0;
         List items;
         // With fewer than two sources, no stats items are returned.
         if(state.sources.size() < 2) {
            items = EmptyListHolder.INSTANCE;
         } else {
            // Sums each source's counter into the first tile's value, formatted with locale
            // grouping, e.g. 1200 and 300 give "1,500" in an English locale.
            int total = 0;
            for(EpgProgress source : state.sources) {
               total += source.count.get();
            }
            ReportTile channelsItem = new ReportTile(NumberFormat.getIntegerInstance().format(Integer.valueOf(total)),
                  App.instance.getString(R.string.cfg_channel_manager_channels));
            CopyOnWriteArrayList<EpgProgress> channels = state.sources;
            int count;
            if(channels != null && channels.isEmpty()) {
               count = 0;
            } else {
               count = 0;
               for(EpgProgress entry : channels) {
                  // Counts sources that ended well (no status). ++count < 0 catches int overflow
                  // past Integer.MAX_VALUE.
                  if(entry.status == null && ++count < 0) {
                     Checks.throwCountOverflow();
                     throw null;
                  }
               }
            }
            // Shows that count against the source count, separated by " / ".
            String ratio = Joiner.join("", count, " / ", state.sources.size(), "");
            String label = App.instance.getString(R.string.load_tile_sources);
            // Two tiles: the channel total, then sources with null status over all sources, e.g.
            // "3 / 4".
            items = Arrays.asList(new ReportTile[]{channelsItem, new ReportTile(ratio, label)});
         }
         return items;
      }
      case 2: {
         ChannelLoader.ChannelData screenState = (ChannelLoader.ChannelData)p0;
         return ChannelLoader.ChannelData.copy(screenState, false, null, 0, false, null, 62);
      }
      case 3: {
         // When parsing gives null, the name is null and the code is 0, so the branch returns
         // null.
         JSONObject object = StringUtils2.parseJson((String)p0);
         String name = StringUtils2.nullIfBlank(object != null ? object.optString(JsonNameKeys.get(0)) : null);
         int code;
         if(object != null) {
            code = object.optInt(JsonCodeKeys.get(2));
         } else {
            code = 0;
         }
         Object result = null;
         // Only a non-blank name together with a positive code produces an Info; anything else
         // returns null.
         if(name != null && code > 0) {
            Integer time;
            if(object != null) {
               int optTime = object.optInt(JsonTimeKeys.get(2));
               time = optTime;
               // A time of zero or less counts as no time given.
               if(optTime <= 0) {
                  time = null;
               }
            } else {
               time = null;
            }
            // Codes in this range start with a yymmdd date; use 20:00 of that day as the release time.
            if(time == null && 22060000 <= code && code < 99000001) {
               String digits = String.valueOf(code);
               Calendar instance = Calendar.getInstance();
               // Calendar fields 1, 2 and 5 are year, zero-based month and day, hence the -1.
               // Example: code 23051512 gives "23", "05" and "15", so year 2023, month index 4
               // (May), day 15, at 20:00:00.
               instance.set(1, Integer.parseInt(TextUtil.slice(digits, new IntProgression(0, 1, 1))) + 2000);
               instance.set(2, Integer.parseInt(TextUtil.slice(digits, new IntProgression(2, 3, 1))) - 1);
               instance.set(5, Integer.parseInt(TextUtil.slice(digits, new IntProgression(4, 5, 1))));
               instance.set(11, 20);
               instance.set(12, 0);
               instance.set(13, 0);
               // Seconds since the epoch in the device's default time zone, with the milliseconds
               // dropped.
               time = (int)(instance.getTimeInMillis() / 1000L);
            }
            App.instance.getClass();
            Timestamp timestamp = null;
            if(time != null) {
               // Seconds back to milliseconds, e.g. 1,000,000 becomes 1,000,000,000.
               long millis = (long)(time.doubleValue() * 1000.0);
               timestamp = new Timestamp(millis);
            }
            Logger5 handler = Clock.mainHandler;
            // Outdated when now, including Clock.offset, is more than 365 days past the
            // fixed reference instant, or more than 182 days past a known release time.
            boolean outdated = TimeMath.plusDays(365, 1794089259936L) >= System.currentTimeMillis() + Clock.offset
                  && (timestamp == null || TimeMath.plusDays(182, timestamp.millis) >= System.currentTimeMillis() + Clock.offset) ? false : true;
            // A missing time is stored as 0.
            result = new AppRelease.Info(name, code, time != null ? time.intValue() : 0, outdated);
         }
         return result;
      }
      case 4: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.check_for_updates);
      }
      case 5:
         return ((NamedItem)p0).name;
      case 6: {
         ActionContext context = (ActionContext)p0;
         Logger5 globals = AppGlobals.state;
         // True only while the primary unlock is inactive.
         return !UnlockState.primary().active;
      }
      case 7: {
         ActionContext context = (ActionContext)p0;
         Map map;
         // When exactly one high-refresh mode is reported, the map holds only the "no" key,
         // labelled as not supported by the device.
         if(DisplayModeSwitcher.getHighRefreshModes(context.activity).size() == 1) {
            map = Collections.singletonMap("no", App.instance.getString(R.string.not_supported_by_device));
         } else {
            String noLabel = App.instance.getString(R.string.no);
            Pair3 no = new Pair3("no", noLabel);
            String doubleLabel = App.instance.getString(R.string.yes).concat("   25=25,50,\u2026");
            Pair3 twice = new Pair3("2x", doubleLabel);
            String yesLabel = App.instance.getString(R.string.yes);
            String scaleLabel = yesLabel + ", " + App.instance.getString(R.string.afr_mode_scale);
            map = MapUtils.linkedMapOf(no, twice, new Pair3("res", scaleLabel), new Pair3("1x", "1\u00d7   25=25"));
         }
         return map;
      }
      case 8: {
         ActionContext context = (ActionContext)p0;
         Logger5 globals = AppGlobals.state;
         // True only when the primary unlock is inactive, the display-mode preference equals "no",
         // and the API level is 23 or higher.
         return UnlockState.primary().active || !Equality.areEqual(Prefs.DISPLAY_MODE.value(true), "no") || Build.VERSION.SDK_INT < 23 ? false : true;
      }
      case 9: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.cfg_version_install);
      }
      case 10: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getAppTitle();
      }
      case 11: {
         ActionContext context = (ActionContext)p0;
         String text;
         if(context.shortVersion) {
            text = "v" + App.instance.versionName();
         } else {
            // Without detail, the fourth part is empty, so the text keeps a trailing space, e.g.
            // "v1.2 ".
            String version = StringConcat.join4("v", App.instance.versionName(), " ", context.detailed ? App.instance.getAppInfo() : "");
            Logger5 handler = Clock.mainHandler;
            String note = null;
            // The dev note is added once the build time (the instant the start checks use) is more
            // than 7 days behind now.
            // nonNull drops a null note, so no trailing newline is left.
            if(TimeMath.plusDays(7, 1794089259936L) < System.currentTimeMillis() + Clock.offset) {
               note = App.instance.getString(R.string.premium_note_dev);
            }
            text = CollectionUtils.joinToString(ArrayUtils.nonNullList(new String[]{version, note}), "\n", null, null, null, 62);
         }
         return text;
      }
      case 12: {
         ActionContext context = (ActionContext)p0;
         SettingsAction action = new SettingsAction(context, 0);
         Logger5 gateState = PinManager.state;
         // When PIN level 1 is required, the action goes to requestPin wrapped in ActionWrapper
         // instead of being run directly.
         if(PinManager.isRequired(1)) {
            Activity activity = context.activity;
            PinManager.requestPin(1, new ActionWrapper(action, 5), activity);
         } else {
            action.invoke();
         }
         return Unit.INSTANCE;
      }
      case 13: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.cfg_child_mode_number);
      }
      case 14: {
         ActionContext context = (ActionContext)p0;
         // True only when the launcher entry config is enabled and the context is not restricted.
         return !LauncherEntryConfig.enabled || context.restricted ? false : true;
      }
      case 15: {
         ActionContext context = (ActionContext)p0;
         return 1307;
      }
      case 16: {
         ActionContext context = (ActionContext)p0;
         return studio.daldefen.ottnavigator.BuildFlags.value;
      }
      case 17: {
         ActionContext context = (ActionContext)p0;
         Activity activity = context.activity;
         Function0<Unit> onFinish = context.callback;
         new BackupMenu(activity, null, onFinish, 12).showInfoDialog();
         return Unit.INSTANCE;
      }
      case 18: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.file_on_a_device);
      }
      case 19: {
         ActionContext context = (ActionContext)p0;
         String hideLabel = App.instance.getString(R.string.do_not_show);
         Pair3 hide = new Pair3("-1", hideLabel);
         String enableLabel = App.instance.getString(R.string.enable);
         Pair3 enable = new Pair3("0", enableLabel);
         String manualLabel = App.instance.getString(R.string.only_manually_added);
         // Keys "-1", "0" and "1" carry the do-not-show, enable and only-manually-added labels.
         return MapUtils.linkedMapOf(hide, enable, new Pair3("1", manualLabel));
      }
      case 20: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.cfg_prov_categories_merge);
      }
      case 21: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.play_switch_codec_vlc);
      }
      case 22: {
         ActionContext context = (ActionContext)p0;
         Iterable iterable = (Iterable)Arrays.asList(new Integer[]{0, 8, 16, 24, 32, 40, 48, 56, 64});
         // The capacity is derived from the list size, 9 here, and then raised to at least 16.
         int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
         int initialCapacity = capacity >= 16 ? capacity : 16;
         Map map = new LinkedHashMap<>(initialCapacity);
         for(Number number : (Iterable<Number>)iterable) {
            int intValue = number.intValue();
            // Each key maps to its own text, e.g. "8" to "8", in list order.
            map.put(String.valueOf(intValue), String.valueOf(intValue));
         }
         return map;
      }
      case 23: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.settings_codec).concat("\u2026");
      }
      case 24: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.auto_select_vtrack_by_resolution);
      }
      case 25: {
         ActionContext context = (ActionContext)p0;
         return "Hide provider details";
      }
      case 26: {
         ActionContext context = (ActionContext)p0;
         Iterable iterable = (Iterable)Arrays.asList(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90, 100});
         int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
         int initialCapacity = capacity >= 16 ? capacity : 16;
         Map map = new LinkedHashMap<>(initialCapacity);
         for(Number number : (Iterable<Number>)iterable) {
            int intValue = number.intValue();
            // Keys count down while labels count up: 0 gives "100" to "0%", 10 gives "90" to
            // "10%", and so on through "0" to "100%".
            map.put(String.valueOf(100 - intValue), intValue + "%");
         }
         return map;
      }
      case 27: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.cfg_t_desc_details);
      }
      case 28: {
         ActionContext context = (ActionContext)p0;
         return 440;
      }
      // Handles id 29 and any other id not matched above.
      default: {
         ActionContext context = (ActionContext)p0;
         return App.instance.getString(R.string.cfg_no_teleguide);
      }
      }
   }
}
