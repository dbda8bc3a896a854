package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import unnamed.AppState;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class SettingsActionFunction implements Function1 {
    public final int kind;

    public SettingsActionFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ActionContext ctx = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.cfg_t_tmdb_key);
            case 1:
                ActionContext ctx2 = (ActionContext) obj;
                return !AppSettings.favoritesEnabled.get(true);
            case 2:
                ActionContext ctx3 = (ActionContext) obj;
                TimeFormatUtils.use12HourClock = AppSettings.timeFormat.get(true);
                return Unit.INSTANCE;
            case 3:
                ActionContext ctx4 = (ActionContext) obj;
                Activity activity = ctx4.activity;
                Function0<Unit> next = ctx4.callback;
                List m = (List) AppGlobals.systemIntents.getValue();
                String savedIds = SettingsDefaults2.systemIntentIds.get();
                List selectedIds;
                if (savedIds != null) {
                    selectedIds = StringUtils.split(savedIds, new String[]{","}, 0, 6);
                } else {
                    selectedIds = EmptyList.INSTANCE;
                }
                ChannelPicker channelPicker = new ChannelPicker(activity, m, "System intents", next, new SettingsActionFunction(8));
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : m) {
                    if (selectedIds.contains(((AppGlobals.Entry) obj2).id)) {
                        arrayList.add(obj2);
                    }
                }
                channelPicker.show(arrayList, new SelectionAction(selectedIds, activity, 0));
                return Unit.INSTANCE;
            case 4:
                ActionContext ctx5 = (ActionContext) obj;
                return new IntResult(15);
            case 5:
                ActionContext ctx6 = (ActionContext) obj;
                Analytics2.reportSetting(ctx6.activity, AppSettings.analyticsSetting);
                return Unit.INSTANCE;
            case 6:
                ActionContext ctx7 = (ActionContext) obj;
                return new IntResult(54);
            case 7:
                ActionContext ctx8 = (ActionContext) obj;
                ValueHolder holder = AppState.epgManager;
                if ((EpgManager) holder.getValue() == null) {
                    Function0<Unit> callback5 = ctx8.callback;
                    if (callback5 != null) {
                        callback5.invoke();
                    }
                } else {
                    EpgManager epgManager = (EpgManager) holder.getValue();
                    if (epgManager == null) {
                        return Unit.INSTANCE;
                    }
                    long delay = -1L;
                    ProfileLoadTask task = new ProfileLoadTask(epgManager, ctx8.activity);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(task);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                    }
                }
                return Unit.INSTANCE;
            case 8:
                return ((AppGlobals.Entry) obj).title;
            case 9:
                ActionContext ctx9 = (ActionContext) obj;
                if (!DeviceProfiles.resolveMode().isTv && Build.VERSION.SDK_INT >= 29) {
                    try {
                        Activity activity2 = ctx9.activity;
                        BaseTopLevelActivity baseTopLevelActivity = activity2 instanceof BaseTopLevelActivity ? (BaseTopLevelActivity) activity2 : null;
                        if (baseTopLevelActivity != null) {
                            baseTopLevelActivity.resultCallbacks.put(1016, new CallbackDispatcher4(6, ctx9));
                        }
                        Intent intent3 = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                        intent3.setFlags(65);
                        ctx9.activity.startActivityForResult(intent3, 1016);
                    } catch (ActivityNotFoundException unused) {
                        StoragePickerDialogs.refreshChannels(ctx9);
                    } catch (Exception unused2) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, ctx9.activity, (App.appContext == null ? null : App.appContext).getString(R.string.error_occurred));
                    }
                } else if (DeviceProfiles.resolveMode().isTv) {
                    StoragePickerDialogs.showStoragePicker(ctx9);
                } else {
                    StoragePickerDialogs.refreshChannels(ctx9);
                }
                return Unit.INSTANCE;
            case 10:
                ActionContext ctx10 = (ActionContext) obj;
                return new IntResult(55);
            case 11:
                ActionContext ctx11 = (ActionContext) obj;
                return MapUtils.merge(Collections.singletonMap("", (App.appContext == null ? null : App.appContext).getString(R.string.by_default)), ChoiceOptions.entries);
            case 12:
                ActionContext ctx12 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.ensure_vpn_on_start);
            case 13:
                ActionContext ctx13 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.cfg_list_pos_on_screen) + "";
            case 14:
                ActionContext ctx14 = (ActionContext) obj;
                return new IntResult(55);
            case 15:
                ActionContext ctx15 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.clear_custom_ch_order);
            case 16:
                ActionContext ctx16 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.cfg_list_pos_on_screen);
            case 17:
                ActionContext ctx17 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.auto_number_fav_channels);
            case 18:
                ActionContext ctx18 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.list_num_columns);
            case 19:
                ActionContext ctx19 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.use_spacing_between_elem);
            case 20:
                ActionContext ctx20 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.user_vod_sources) + "";
            case 21:
                ActionContext ctx21 = (ActionContext) obj;
                return 790;
            case 22:
                ActionContext ctx22 = (ActionContext) obj;
                return 1778;
            case 23:
                ActionContext ctx23 = (ActionContext) obj;
                return 1389;
            case 24:
                ActionContext ctx24 = (ActionContext) obj;
                return IdGenerator2.next();
            case 25:
                ActionContext ctx25 = (ActionContext) obj;
                return SettingsCurve.DEFAULT;
            case 26:
                ActionContext ctx26 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).isPremium() ? (App.appContext == null ? null : App.appContext).getString(R.string.sports_module_desc) : (App.appContext == null ? null : App.appContext).getString(R.string.feature_requires_premium);
            case 27:
                ActionContext ctx27 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.settings_player);
            case 28:
                ActionContext ctx28 = (ActionContext) obj;
                return (App.appContext == null ? null : App.appContext).getString(R.string.track_language) + " (" + (App.appContext == null ? null : App.appContext).getString(R.string.media_tracks_audio) + ")";
            default:
                ActionContext ctx29 = (ActionContext) obj;
                Activity context2 = ctx29.activity;
                String str = (App.appContext == null ? null : App.appContext).getString(R.string.text_color);
                CacheKeyInfo setting = SettingsDefaults2.textColor;
                SettingDialogs.showColorDialog(ctx29.callback, setting, context2, str);
                return Unit.INSTANCE;
        }
    }
}
