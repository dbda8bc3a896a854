/*
 * Dispatches on the kind fixed at construction to one of many small callbacks used by settings and
 * menu entries. Most take an ActionContext and return one of: a label string from App.appContext
 * resources, a Boolean check, a fixed number or IntResult, or Unit after a side effect such as
 * starting an activity or queuing background work. The object keeps only its kind between calls.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingsLabelLambda implements Function1 {
    /**
     * Selects the branch in invoke; set once by a constructor, so one instance always performs the
     * same callback.
     */
    public final int kind;

    public SettingsLabelLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ActionContext action_context;
        App app;
        App app2;
        App app3;
        App app4;
        App app5;
        App app6;
        Channel2 channel2;
        EpgState epg_state;
        ChannelLoader.ChannelData channel_data;
        List<EpgProgress> progress_array;
        boolean ok;
        boolean ok2;
        String str3;
        String str7;
        String str8;
        // Default result for kinds 3 and 25, which clear it when their condition fails; other
        // branches do not use it.
        boolean ok3 = true;
        switch (this.kind) {
            // Kinds 0 and 12 wrap the fixed values 16 and 41 in IntResult, while kinds 2, 13, 20,
            // 23 and 24 return bare Integers unchanged.
            case 0:
                action_context = (ActionContext) obj;
                return new IntResult(16);
            // Unlike most kinds, this argument is a playback listener, which is told that
            // providers changed.
            case 1:
                ((PlaybackListeners.PlaybackListener) obj).onProvidersChanged();
                return Unit.INSTANCE;
            case 2:
                action_context = (ActionContext) obj;
                return 8;
            case 3:
                channel2 = (Channel2) obj;
                // True when the channel is marked adult by either its own flag or ChannelChecks;
                // false only when both say no.
                if (!channel2.isAdult() && !ChannelChecks.isAdultChannel(channel2)) {
                    ok3 = false;
                }
                return Boolean.valueOf(ok3);
            case 4:
                epg_state = (EpgState) obj;
                // Only the EMPTY load phase can produce the message; any other phase yields null.
                if (epg_state.status != LoadPhase.EMPTY) {
                    return null;
                }
                progress_array = epg_state.getItems();
                // An empty item list skips the loop and falls through to the message, while any
                // single item with a non-null detail suppresses it by returning null.
                if (!progress_array.isEmpty()) {
                    Iterator it = progress_array.iterator();
                    while (it.hasNext()) {
                        if (((EpgProgress) it.next()).detail != null) {
                            return null;
                        }
                    }
                }
                // Kinds 4, 7, 11, 15, 16, 19, 26, 28 and the default each look up a string
                // resource through App.appContext when invoked.
                app3 = App.appContext;
                if (app3 != null) {
                    app4 = app3;
                } else {
                    app4 = app3;
                }
                return app4.getString(R.string.menu_error_require_live_but_no_playlist_text);
            case 5:
                channel_data = (ChannelLoader.ChannelData) obj;
                return ChannelLoader.ChannelData.copy(channel_data, false, null, -1, false, null, 59);
            case 6:
                IOException iO_exception = (IOException) obj;
                XorStringTableB5.decode(3);
                // Kind 6 does not read the IOException it receives; its effect is resetting
                // UpdateInstaller's check flag.
                UpdateInstaller.resetCheckFlag();
                return Unit.INSTANCE;
            case 7:
                action_context = (ActionContext) obj;
                app5 = App.appContext;
                if (app5 != null) {
                    app6 = app5;
                } else {
                    app6 = app5;
                }
                return app6.getString(R.string.cfg_t_update_channel);
            case 8:
                return Boolean.FALSE;
            case 9:
                action_context = (ActionContext) obj;
                // False when the string setting is empty or the device runs below API level 23,
                // true otherwise.
                if (ObjectUtils.equal(Settings2.stringSetting.getValue(true), "")) {
                    ok2 = false;
                } else if (Build.VERSION.SDK_INT < 23) {
                    ok2 = false;
                } else {
                    ok2 = true;
                }
                return Boolean.valueOf(ok2);
            case 10:
                action_context = (ActionContext) obj;
                ok = false;
                // True only when the context is unlocked, the device runs API 28 or newer, the
                // resolved device profile is not enabled and at most one high-refresh mode exists.
                // Two such modes, for example, give false.
                if (!action_context.locked && Build.VERSION.SDK_INT >= 28) {
                    DeviceTypeFlags device_profile = DeviceProfiles.resolveMode();
                    if (!device_profile.enabled) {
                        Activity host_activity = action_context.activity;
                        List<?> high_refresh_modes = DisplayModeSwitcher.getHighRefreshModes(host_activity);
                        if (high_refresh_modes.size() <= 1) {
                            ok = true;
                        }
                    }
                }
                return Boolean.valueOf(ok);
            case 11:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app = app3;
                } else {
                    app = app3;
                }
                str8 = app.getString(R.string.contact_dev);
                return str8;
            case 12:
                action_context = (ActionContext) obj;
                return new IntResult(41);
            case 13:
                action_context = (ActionContext) obj;
                return 832;
            case 14:
                action_context = (ActionContext) obj;
                // Returns the inverse of the context's enabled flag, boxed as a Boolean.
                return !action_context.enabled;
            case 15:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app2 = app3;
                } else {
                    app2 = app3;
                }
                str7 = app2.getString(R.string.use_jump_seek);
                return str7;
            case 16:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                return app6.getString(R.string.btn_backup_load);
            case 17:
                action_context = (ActionContext) obj;
                return Unit.INSTANCE;
            case 18:
                action_context = (ActionContext) obj;
                int i = 4;
                // The intent's action, category and MIME type all come from encoded string tables,
                // and one string extra is added under an encoded key.
                Intent intent2 = new Intent(StringTableA.decode(i));
                String str9 = StringDecoder35.decode(1);
                intent2.addCategory(str9);
                intent2.setType(StringTableB.decode(1));
                String str10 = EncodedStrings.decodeString(i);
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                String app_title = app6.getAppTitle();
                char space = ' ';
                // The extra starts with the app title, spaces turned into underscores (char 95)
                // and lowercased with Locale.ROOT so the device locale cannot change it. A title
                // of "My App" becomes "my_app".
                String replace = app_title.replace(space, (char) 95);
                Locale locale = Locale.ROOT;
                if (replace.length() != 0) {
                    str3 = replace.toLowerCase(locale);
                } else {
                    str3 = replace;
                }
                long offset_ms = System.currentTimeMillis();
                // Clock.offset is added to the system time before formatting, so the date in the
                // extra uses the same offset the Clock class holds.
                long offset_ms2 = offset_ms + Clock.offset;
                String iso_date_str = TimeFormatUtils.formatIsoDate(offset_ms2);
                String extra_str = StringBuilders.newBuilderWith(str3).append(StringTableC.get(0)).append(iso_date_str).append(StringTableD.get(1)).toString();
                intent2.putExtra(str10, extra_str);
                try {
                    // Request code 1012 identifies this result when it returns to the activity. If
                    // starting the activity throws, the catch shows a generic error message
                    // instead.
                    action_context.activity.startActivityForResult(intent2, 1012);
                } catch (Exception e) {
                    UiHelper ui_helper = UiHelper.instance;
                    Activity host_activity2 = action_context.activity;
                    app3 = App.appContext;
                    if (app3 != null) {
                        app4 = app3;
                    } else {
                        app4 = app3;
                    }
                    UiHelper.showMessageNoDuration(ui_helper, host_activity2, app4.getString(R.string.error_occurred));
                }
                return Unit.INSTANCE;
            case 19:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                return app6.getString(R.string.show_country_flags);
            case 20:
                action_context = (ActionContext) obj;
                return 337;
            case 21:
                action_context = (ActionContext) obj;
                Logger5 lazy_pool = BackgroundTasks.lazyExecutor;
                ExecutorTask executor_task = new ExecutorTask(0);
                ((ExecutorService) lazy_pool.getValue()).execute(executor_task);
                return Unit.INSTANCE;
            case 22:
                action_context = (ActionContext) obj;
                String str11 = "auto";
                app3 = App.appContext;
                if (app3 != null) {
                    app2 = app3;
                } else {
                    app2 = app3;
                }
                // Builds nine key and label pairs in display order. The auto, chooser and clip
                // labels come from string resources and the rest are fixed text; two pairs have
                // both parts empty, and one has an empty key with a fixed label.
                Pair pair = new Pair(str11, app2.getString(R.string.cfg_ext_player_auto));
                String str12 = "chooser";
                app3 = App.appContext;
                if (app3 != null) {
                    app = app3;
                } else {
                    app = app3;
                }
                Pair pair2 = new Pair(str12, app.getString(R.string.cfg_ext_player_chooser));
                String str13 = "mx_free";
                String str14 = "MX Player Free";
                Pair pair3 = new Pair(str13, str14);
                String str15 = "";
                Pair pair4 = new Pair(str15, str15);
                Pair pair5 = new Pair(str15, str15);
                String str16 = "vimu";
                String str17 = "Vimu Media Player";
                Pair pair6 = new Pair(str16, str17);
                String str18 = "nova";
                String str19 = "Nova Video Player";
                Pair pair7 = new Pair(str18, str19);
                String str20 = "";
                String str21 = "Video Player All Format";
                Pair pair8 = new Pair(str20, str21);
                String str22 = "clip";
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                String str23 = app6.getString(R.string.ext_player_copy_clipboard);
                Pair pair9 = new Pair(str22, str23);
                return ListUtils.listOf(pair, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9);
            case 23:
                action_context = (ActionContext) obj;
                return 283;
            case 24:
                action_context = (ActionContext) obj;
                return 1107;
            case 25:
                action_context = (ActionContext) obj;
                // True while the numeric setting is 70 or less, so 70 gives true and 71 gives
                // false.
                if (SettingsDefaults2.numericSetting.intValue() > 70) {
                    ok3 = false;
                }
                return Boolean.valueOf(ok3);
            case 26:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                return app6.getString(R.string.cfg_next_n_desc);
            case 27:
                action_context = (ActionContext) obj;
                // Joins the ';'-separated entries of the setting with line breaks
                return StringUtils2.nullIfBlank(CollectionUtils.joinToString((Iterable) Settings2.listSetting.getList(';', true), "\n", null, null, new PickerOptions(26), 30));
            case 28:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                return app6.getString(R.string.settings_extended);
            // Any kind not listed above, including values above 28, lands here and returns the
            // epg_multi_threaded string.
            default:
                action_context = (ActionContext) obj;
                app3 = App.appContext;
                if (app3 != null) {
                    app6 = app3;
                } else {
                    app6 = app3;
                }
                return app6.getString(R.string.epg_multi_threaded);
        }
    }

    /** Kind 6, made by the updater (UpdateInstaller); the updater itself is not read. */
    public SettingsLabelLambda(Object updateInstaller) {
        this.kind = 6;
    }
}
