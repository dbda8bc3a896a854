/*
 * Packs many small settings-screen callbacks into one ValueFunction, with caseIndex, fixed at
 * construction, choosing the branch invoke runs. Branches return a localized label, a boolean
 * visibility check, a fixed number, or perform an action and return Unit.INSTANCE. The argument is
 * cast to ActionContext before the switch, so each case receives an ActionContext, and the action
 * branches read its activity, simplified and limited fields.
 */
package unnamed;

import unnamed.BuildInfo;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.Collection;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingsItemProvider implements ValueFunction {

    /**
     * Branch selector: 0 to 28 have cases, and any other value returns AppEnv.defaultResult.
     */
    public final int caseIndex;

    public SettingsItemProvider(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object $this$proposeTool) {
        boolean z = false;
        // Stays null and is only the fallback for App.appContext, so every label lookup needs
        // App.appContext to be set before invoke.
        Context context = null;
        ActionContext context2 = (ActionContext) $this$proposeTool;
        int caseIndex = this.caseIndex;
        switch (caseIndex) {
            case 0:
                return new IntResult(25);
            case 1:
                return (App.appContext != null ? App.appContext : context).getString(R.string.provider_field_pass);
            case 2:
                // Asks for confirmation before resetting all settings; a DelayedAction and a
                // ModeTask, both built with case 1 and this context, are handed to the dialog as
                // callbacks.
                Activity dialogActivity = context2.activity;
                Context h = App.appContext;
                String text = (h != null ? h : context).getString(R.string.cfg_t_reset_all);
                ConfirmDialog.show(dialogActivity, text, null, null, null, new DelayedAction(context2, 1), new ModeTask(context2, 1), 28);
                return Unit.INSTANCE;
            case 3:
                return (App.appContext != null ? App.appContext : context).getString(R.string.cfg_section_time);
            case 4:
                // Cases 4 and 5 are true only when the resolved device mode is not a phone;
                // resolveMode recomputes if the type preference has changed.
                return !DeviceProfiles.resolveMode().isPhone;
            case 5:
                return !DeviceProfiles.resolveMode().isPhone;
            case 6:
                Analytics2.open(context2.activity, Settings2.actionSetting);
                return Unit.INSTANCE;
            case 7:
                return !BuildInfo.limitedBuild;
            case 8:
                return 1695;
            case 9:
                return (App.appContext != null ? App.appContext : context).getString(R.string.cfg_logo_prefer);
            case 10:
                // Builds the playlist-change key and dispatches it as a KeyedAction on the shared
                // AppState2 instance.
                String buildPlaylistChangeTriggerKey = Settings2.playlistChange.buildKey(true);
                AppState2.dispatch(AppState2.instance, new KeyedAction(buildPlaylistChangeTriggerKey, 0));
                return Unit.INSTANCE;
            case 11:
                return (App.appContext != null ? App.appContext : context).getString(R.string.exit_on_back_press);
            case 12:
                return (App.appContext != null ? App.appContext : context).getString(R.string.proxy_server);
            case 13:
                return (App.appContext != null ? App.appContext : context).getString(R.string.allow_bad_ssl);
            case 14:
                // Never true in simplified or limited mode. Otherwise it is true when group-name
                // splitting is already enabled, or else when some group name contains '|', '[' or
                // ':'. Example: a group named "Sports | HD" makes it true, and an empty group list
                // leaves false.
                if (!context2.simplified && !context2.limited) {
                    if (!SettingsDefaults2.splitGroupNames.isEnabled()) {
                        Iterable<ChannelGroup> list = ChannelRepository.getAllGroups(AppState2.groups, 5);
                        if (!(list instanceof Collection) || !((Collection) list).isEmpty()) {
                            for (ChannelGroup group : list) {
                                if (StringUtils.contains(group.name, '|') || StringUtils.contains(group.name, '[') || StringUtils.contains(group.name, ':')) {
                                    z = true;
                                    break;
                                }
                            }
                        }
                    } else {
                        z = true;
                    }
                }
                return z;
            case 15:
                // Picture-in-picture needs API 26 and the picture_in_picture system feature, and
                // the API level is checked first.
                return Build.VERSION.SDK_INT >= 26 && context2.activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture");
            case 16:
                String text2 = (App.appContext == null ? null : App.appContext).getString(R.string.settings_channel_sort_mode);
                Context h2 = App.appContext;
                // Builds the sort-mode label followed by the lower-priority label in parentheses.
                return (text2 + " (" + (h2 != null ? h2 : context).getString(R.string.with_lower_priority) + ")");
            case 17:
                Context h3 = App.appContext;
                return (h3 != null ? h3 : context).getString(R.string.settings_extended);
            case 18:
                return (App.appContext != null ? App.appContext : context).getString(R.string.cfg_show_ch_numbers);
            case 19:
                Context h4 = App.appContext;
                return (h4 != null ? h4 : context).getString(R.string.browse_description_header_live);
            case 20:
                String shivasContainerFormat = SettingsDefaults2.layoutStyle.stringValue();
                String shivasContainerFormat2 = shivasContainerFormat;
                // Only a layout style starting with "card" whose card scale is below 100 triggers
                // the recommendation message. Scale 90 shows it, scale 100 does not, and a null
                // style skips the check.
                if (shivasContainerFormat2 != null && StringExt.startsWith(shivasContainerFormat2, "card", false) && SettingsDefaults2.cardScale.intValue() < 100) {
                    UiHelper uiHelper = UiHelper.instance;
                    Activity activity = context2.activity;
                    String text5 = (App.appContext != null ? App.appContext : context).getString(R.string.recommend_disabling_item_description);
                    UiHelper.showMessageNoDuration(uiHelper, activity, text5);
                }
                return Unit.INSTANCE;
            case 21:
                return (App.appContext != null ? App.appContext : context).getString(R.string.cfg_t_vod_buffer);
            case 22:
                return (App.appContext != null ? App.appContext : context).getString(R.string.settings_media_library_dlna_section);
            case 23:
                // False in limited mode; otherwise follows Settings2.liveOption, which defaults to
                // true when unset.
                return !context2.limited && Settings2.liveOption.getOrDefault(true);
            case 24:
                return AppFlags.defaultEnabled;
            case 25:
                return 1799;
            case 26:
                return (App.appContext != null ? App.appContext : context).getString(R.string.settings_media_library_net_section);
            case 27:
                return !BuildInfo.limitedBuild;
            case 28:
                return "";
            default:
                return AppEnv.defaultResult;
        }
    }


}
