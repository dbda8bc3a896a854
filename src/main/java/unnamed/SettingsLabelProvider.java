/*
 * One Function1 whose behaviour is chosen by the kind given to the constructor, used as a family
 * of small settings callbacks. Most kinds cast the argument to ActionContext and then return a
 * localized string from App.appContext, a fixed int, or a boolean from the action, or run a side
 * effect and return Unit. Kind 0x1A instead expects a UrlComponents and returns its scheme. Any
 * kind not listed, including those above 0x1C, gets the extended-settings label.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.R;

public final class SettingsLabelProvider implements Function1 {
    public final int kind;

    public SettingsLabelProvider(int id) {
        this.kind = id;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj before anything else, so passing the wrong type throws
        // ClassCastException even in cases that never read the argument.
        int i = kind;
        switch (i) {
            case 0x00000000: {
                ActionContext action = (ActionContext) obj;
                // Returns a constant int and ignores the action.
                return 0x00000162;
            }
            case 0x00000001: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                // String cases like this one need App.appContext to be set before invoke is
                // called, since getString is called on it directly.
                return (ctx != null ? ctx : null).getString(R.string.cfg_section_general);
            }
            case 0x00000002: {
                ActionContext action = (ActionContext) obj;
                Activity activity = action.activity;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                // The notice text joins a fixed prefix with the localized restart-required
                // message.
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, "Restart the app (" + (ctx == null ? null : ctx).getString(R.string.feature_requires_restart) + ")");
                // emptyToNull makes an empty language setting skip applyLocale, so only an
                // explicit language is applied to the activity.
                String lang = StringUtils2.emptyToNull(Settings2.language.stringValue(true));
                if (lang != null) {
                    LocaleHelper.applyLocale(LocaleHelper.INSTANCE, action.activity, lang, false, 8);
                }
                // Clears the cached time units to null in place, then notifies playback listeners
                // through SettingsOptionsProvider(4).
                Arrays.fill(TimeFormatUtils.cachedUnits, (Object) null);
                CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                PlaybackListeners.dispatch(new SettingsOptionsProvider(0x00000004));
                return Unit.INSTANCE;
            }
            case 0x00000003: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.user_exp_level);
            }
            case 0x00000004: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.cfg_t_buttons_left);
            }
            case 0x00000005: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.show_ip_address);
            }
            case 0x00000006: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.atv_row_recent_channels);
            }
            case 0x00000007: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.launcher_button);
            }
            case 0x00000008: {
                ActionContext action = (ActionContext) obj;
                UiHelper.instance.getClass();
                // Refreshes the main controller only when the activity has one; otherwise nothing
                // happens.
                studio.daldefen.ottnavigator.BrowseFragment mc = UiHelper.getMainController(action.activity);
                if (mc == null) {
                    return Unit.INSTANCE;
                }
                mc.refresh();
                return Unit.INSTANCE;
            }
            case 0x00000009: {
                ActionContext action = (ActionContext) obj;
                Context ctx2 = studio.daldefen.ottnavigator.App.appContext;
                return (ctx2 != null ? ctx2 : null).getString(R.string.logo_pack_url);
            }
            case 0x0000000A: {
                ActionContext action = (ActionContext) obj;
                // Enabled check: true exactly when the action is not disabled.
                return !action.disabled;
            }
            case 0x0000000B: {
                ActionContext action = (ActionContext) obj;
                HttpUtils httpUtils = HttpUtils.INSTANCE;
                httpUtils.getClass();
                // Replaces the process-wide HttpUtils.userAgentProvider with HttpLambdas(6).
                HttpUtils.userAgentProvider = new HttpLambdas(0x00000006);
                return Unit.INSTANCE;
            }
            case 0x0000000C: {
                ActionContext action = (ActionContext) obj;
                // Needs both AppFlags.featureEnabled and API level 24 (0x18) or newer.
                return AppFlags.featureEnabled && Build.VERSION.SDK_INT >= 0x00000018;
            }
            case 0x0000000D: {
                ActionContext action = (ActionContext) obj;
                // Shows all pending notices on the action's activity.
                PendingNotices.showAll(action.activity);
                return Unit.INSTANCE;
            }
            case 0x0000000E: {
                ActionContext action = (ActionContext) obj;
                return 0x000008DD;
            }
            case 0x0000000F: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.cfg_t_list_type);
            }
            case 0x00000010: {
                ActionContext action = (ActionContext) obj;
                return 0x00000198;
            }
            case 0x00000011: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.cfg_ch_more_epg);
            }
            case 0x00000012: {
                ActionContext action = (ActionContext) obj;
                return 0x0000061E;
            }
            case 0x00000013: {
                ActionContext action = (ActionContext) obj;
                UiHelper.instance.getClass();
                // Subtracts one from the stored style value before mapping it, so a stored 3 is
                // passed as 2, and wraps the mapped index in an IntResult.
                int styleIndex = UiHelper.mapStyleIndex(SettingsDefaults2.selectedStyle.getInt() - 0x00000001);
                return new IntResult(styleIndex);
            }
            case 0x00000014: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.select_player_to_use);
            }
            case 0x00000015: {
                ActionContext action = (ActionContext) obj;
                // Splits the extra-items setting on semicolons and joins the parts with newlines,
                // passing each through SettingsOptionsProvider(0x18).
                return CollectionUtils.joinToString((Iterable) Settings2.extraItems.splitValues(';', true), "\n", null, null, new SettingsOptionsProvider(0x00000018), 0x0000001E);
            }
            case 0x00000016: {
                ActionContext action = (ActionContext) obj;
                return !action.disabled;
            }
            case 0x00000017: {
                ActionContext action = (ActionContext) obj;
                AppState2.companion.getClass();
                // Runs ChannelProcessor on the current app state for the action's activity.
                ChannelProcessor.process(AppState2.current.get(true), action.activity, null, 0x0000000C);
                return Unit.INSTANCE;
            }
            case 0x00000018: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                String newLabel = (ctx == null ? null : ctx).getString(R.string.vod_look_new);
                Pair3 newPair = new Pair3("new", newLabel);
                Context ctx2 = studio.daldefen.ottnavigator.App.appContext;
                String classicLabel = (ctx2 != null ? ctx2 : null).getString(R.string.vod_look_classic);
                // Returns two option pairs in order, keys "new" then "classic", each with its
                // localized label.
                return ListUtils.pairsOf(newPair, new Pair3("classic", classicLabel));
            }
            case 0x00000019: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.vod_look_title);
            }
            case 0x0000001A: {
                // The only case that takes a UrlComponents instead of an ActionContext.
                UrlComponents components = (UrlComponents) obj;
                return components.scheme;
            }
            case 0x0000001B: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.enabled_modules);
            }
            case 0x0000001C: {
                ActionContext action = (ActionContext) obj;
                // Asks the sports schedule to refresh and returns Unit.
                SportsSchedule.requestRefresh();
                return Unit.INSTANCE;
            }
            default: {
                ActionContext action = (ActionContext) obj;
                Context ctx = studio.daldefen.ottnavigator.App.appContext;
                return (ctx != null ? ctx : null).getString(R.string.settings_extended);
            }
        }
    }
}
