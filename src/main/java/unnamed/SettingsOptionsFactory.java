/*
 * Factory of per-setting values for a settings screen, where the kind picks what invoke returns
 * for a given ActionContext. Depending on kind it yields an icon or resource number (sometimes
 * wrapped in IntResult), a visibility flag, a localized title, an ordered map of option keys to
 * labels, or it performs an action such as opening a dialog and returns Unit. Titles and labels
 * are read through App.appContext, so that context must be set before those kinds run. Values that
 * depend on settings are read from Settings2 on every call, so the result always reflects the
 * current preferences.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingsOptionsFactory implements Function1 {
    /**
     * Chooses which branch of invoke runs; kinds past 28 all fall to the default branch.
     */
    public final int kind;

    public SettingsOptionsFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind_ = kind;

        switch (kind_) {
            case 0: {
                ActionContext action0 = (ActionContext) obj;
                // The alternate-icon switch chooses 97 over 98.
                int icon = Settings2.altIcon.isOn(true) ? 97 : 98;
                return new IntResult(icon);
            }
            case 1: {
                ActionContext action1 = (ActionContext) obj;
                int v = (int) Settings2.timeShiftOffset.getNumber(true);
                // A time shift of -1 maps to 1201, 1 maps to 2136, and any other value such as 0
                // maps to 1767.
                return Integer.valueOf(v != -1 ? (v != 1 ? 1767 : 2136) : 1201);
            }
            case 2: {
                ActionContext action2 = (ActionContext) obj;
                // True only while the touch interface is not in use.
                return !DeviceProfiles.resolveMode().enabled;
            }
            case 3: {
                ActionContext action3 = (ActionContext) obj;
                // getString below needs App.appContext to be set; the null reassignment leaves ctx
                // as it was.
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String noName = ctx.getString(R.string.no);
                Pair p0 = new Pair("no", noName);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String yesName = ctx.getString(R.string.yes);
                Pair p1 = new Pair("yes", yesName);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String yesLive = ctx.getString(R.string.yes);
                Context liveCtx = App.appContext;
                if (liveCtx == null)
                    liveCtx = null;
                // The label is the "yes" string followed by the live menu title in parentheses.
                String liveName = (yesLive + " (" + liveCtx.getString(R.string.menu_live) + ")");
                Pair p2 = new Pair("live", liveName);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String radioName = ctx.getString(R.string.radio_autostart);
                // Keys are the stored values and values are labels; mapOf keeps this insertion
                // order for display.
                return kotlin.collections.MapsKt.mapOf(p0, p1, p2, new Pair("radio", radioName));
            }
            case 4: {
                ActionContext action4 = (ActionContext) obj;
                SettingDialogs dialogs = SettingDialogs.instance;
                Activity act = action4.activity;
                Settings2 setting = Settings2.dialogSetting;
                dialogs.getClass();
                // Opens the dialog for Settings2.dialogSetting on the action's activity; the
                // result is just Unit.
                SettingDialogs.show(act, setting);
                return Unit.INSTANCE;
            }
            case 5:
                // Visible unless the context is restricted.
                return !((ActionContext) obj).restricted;
            case 6: {
                ActionContext action6 = (ActionContext) obj;
                return Integer.valueOf(1103);
            }
            case 7: {
                ActionContext action7 = (ActionContext) obj;
                // Kinds 7 and 8 wrap fixed numbers in IntResult, as kind 0 does.
                return new IntResult(2);
            }
            case 8: {
                ActionContext action8 = (ActionContext) obj;
                return new IntResult(55);
            }
            case 9: {
                ActionContext action9 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                // Kinds 9, 10, 11, 18, 19 and 20 each return one localized title and do not read
                // the action.
                return ctx.getString(R.string.enable_doh);
            }
            case 10: {
                ActionContext action10 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                return ctx.getString(R.string.verify_net_before_update);
            }
            case 11: {
                ActionContext action11 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                return ctx.getString(R.string.settings_channel_sort_mode);
            }
            case 12: {
                ActionContext action12 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String defaultName = ctx.getString(R.string.by_default);
                // The empty key is labelled with the default text; the other keys name the sort
                // modes.
                Pair p0 = new Pair("", defaultName);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String fName = ctx.getString(R.string.settings_channel_sort_mode_freq);
                Pair p1 = new Pair("freq", fName);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String provName = ctx.getString(R.string.settings_channel_sort_mode_prov);
                Pair p2 = new Pair("prov", provName);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a = ctx.getString(R.string.settings_channel_sort_mode_name);
                return kotlin.collections.MapsKt.mapOf(p0, p1, p2, new Pair("name", a));
            }
            case 13: {
                ActionContext action13 = (ActionContext) obj;
                Activity act = action13.activity;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String msg = ctx.getString(R.string.clear_custom_ch_order);
                // Asks for confirmation with the clear-order message; both the confirm and the
                // other action are built from the same context with code 2.
                ConfirmDialog.show(act, msg, null, null, null, new DelayedAction(action13, 2),
                        new ModeTask(action13, 2), 28);
                return Unit.INSTANCE;
            }
            case 14: {
                ActionContext action14 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a0 = ctx.getString(R.string.do_not_show);
                // Keys "-1", "0" and "1" map to the hide, default and font-size labels.
                Pair p0 = new Pair("-1", a0);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a1 = ctx.getString(R.string.by_default);
                Pair p1 = new Pair("0", a1);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a2 = ctx.getString(R.string.font_size_lr);
                return kotlin.collections.MapsKt.mapOf(p0, p1, new Pair("1", a2));
            }
            case 15: {
                ActionContext action15 = (ActionContext) obj;
                // True only when both sort flags are zero or greater.
                return (int) Settings2.channelSortFlag.getNumber(true) >= 0
                        && (int) Settings2.pairedSortFlag.getNumber(true) >= 0;
            }
            case 16: {
                ActionContext action16 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a0 = ctx.getString(R.string.pos_on_left);
                // Same "-1", "0", "1" keys as kind 14, here labelling left, centre and right
                // positions.
                Pair p0 = new Pair("-1", a0);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a1 = ctx.getString(R.string.pos_center_center);
                Pair p1 = new Pair("0", a1);
                ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String a2 = ctx.getString(R.string.pos_on_right);
                return kotlin.collections.MapsKt.mapOf(p0, p1, new Pair("1", a2));
            }
            case 17: {
                ActionContext action17 = (ActionContext) obj;
                // True only when the context is neither embedded nor restricted.
                return (action17.embedded || action17.restricted) ? false : true;
            }
            case 18: {
                ActionContext action18 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                return ctx.getString(R.string.settings_media_library_dnla);
            }
            case 19: {
                ActionContext action19 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                return ctx.getString(R.string.settings_media_library_dlna_address);
            }
            case 20: {
                ActionContext action20 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                return ctx.getString(R.string.reload_data);
            }
            case 21: {
                ActionContext action21 = (ActionContext) obj;
                boolean ready = AppFlags.ready;
                // Always returns true whatever the flag holds.
                return Boolean.TRUE;
            }
            case 22: {
                ActionContext action22 = (ActionContext) obj;
                boolean ready = AppFlags.ready;
                // False only while the style setting reads exactly "classic".
                return !ObjectUtils.areEqual(Settings2.styleMode.getText(true), "classic");
            }
            case 23: {
                ActionContext action23 = (ActionContext) obj;
                // A title stored under "live" in App.menuTitles takes precedence; the resource
                // string is the fallback.
                String cached = App.menuTitles.get("live");
                if (cached == null) {
                    Context ctx = App.appContext;
                    if (ctx == null)
                        ctx = null;
                    cached = ctx.getString(R.string.menu_live);
                }
                return cached;
            }
            case 24: {
                ActionContext action24 = (ActionContext) obj;
                return Integer.valueOf(1394);
            }
            case 25: {
                ActionContext action25 = (ActionContext) obj;
                // Returns the codec's URL-safe alphabet unchanged.
                return Base64Codec.URL_SAFE_ALPHABET;
            }
            case 26:
                // Returns the context's extra value as is.
                return ((ActionContext) obj).extra;
            case 27: {
                ActionContext action27 = (ActionContext) obj;
                Context ctx = App.appContext;
                if (ctx == null)
                    ctx = null;
                String s0Iso = ctx.getString(R.string.track_language_list).concat(" (IETF BCP 47 / ISO3)");
                String s1 = StringUtils2.normalize(Settings2.trackLanguages.getText(true));
                // listOfNotNull drops the normalized language list if it is null, so the result is
                // the label alone or the label and the list on two lines.
                return CollectionUtils.joinToString(kotlin.collections.CollectionsKt.listOfNotNull(new String[] { s0Iso, s1 }), "\n", null, null, null, 62);
            }
            case 28: {
                ActionContext action28 = (ActionContext) obj;
                // Same number kind 1 gives for a time shift of -1.
                return Integer.valueOf(1201);
            }
            default: {
                ActionContext action29 = (ActionContext) obj;
                Iterable iterable = (Iterable) Arrays.asList(new Integer[] { 0, 2, 4, 6, 8, 10, 12, 15, 20, 25, 30 });
                // For these 11 values the computed capacity stays below 16, so 16 is used.
                int expected = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                int capacity = expected < 16 ? 16 : expected;
                Map map = new LinkedHashMap<>(capacity);
                // percent options keyed by their number
                for (Number number : (Iterable<Number>) iterable) {
                    int percent = number.intValue();
                    // Each number becomes a key such as "25" with label "25%", in the listed order
                    // since the map is linked.
                    map.put(String.valueOf(percent), percent + "%");
                }
                return map;
            }
        }
    }
}
