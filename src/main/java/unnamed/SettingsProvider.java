/*
 * Packs many small callbacks into one Function1 class: the index given at construction picks the
 * branch that every invoke runs. Most branches take an ActionContext and return a value without
 * touching it, such as a localized label from App.appContext, a fixed number or an IntResult. A
 * few branches read settings, write flags onto the context or start work. Index 10 alone expects a
 * Boolean argument. Indexes 0 to 28 have their own case, and every other index, including
 * negatives, falls to the default.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingsProvider implements Function1 {

    /**
     * Set once per instance, so the same instance always runs the same branch.
     */
    public final int index;

    public SettingsProvider(int i) {
        this.index = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                // The cast runs even where the context is unused, so an argument that is neither
                // null nor an ActionContext fails with ClassCastException.
                ActionContext actionContext = (ActionContext) obj;
                return 3;
            case 1:
                ActionContext actionContext2 = (ActionContext) obj;
                return new IntResult(67);
            case 2:
                ActionContext actionContext3 = (ActionContext) obj;
                // The time is System.currentTimeMillis() shifted by Clock.offset; for example, an
                // offset of 60000 gives the time one minute later. The timeFormatFlag value
                // becomes formatHourMinute's second argument, and the two returns differ only
                // there.
                if (Settings2.timeFormatFlag.getBoolean(true)) {
                    Logger5 logger5 = Clock.logger;
                    return TimeFormatUtils.formatHourMinute(System.currentTimeMillis() + Clock.offset, true);
                }
                Logger5 logger52 = Clock.logger;
                return TimeFormatUtils.formatHourMinute(System.currentTimeMillis() + Clock.offset, false);
            case 3:
                ActionContext actionContext4 = (ActionContext) obj;
                // The long is cast to int before the sign test, so only its low 32 bits count. A
                // value of -30 sets negativeFlag and clears positiveFlag, while 0 clears both.
                // Case 21 reads negativeFlag back.
                actionContext4.negativeFlag = ((int) Settings2.timeShiftOffset.getLong(true)) < 0;
                actionContext4.positiveFlag = ((int) Settings2.timeShiftOffset.getLong(true)) > 0;
                return Unit.INSTANCE;
            case 4:
                ActionContext actionContext5 = (ActionContext) obj;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.cfg_t_buttons_bottom);
            case 5:
                ActionContext actionContext6 = (ActionContext) obj;
                Context context2 = App.appContext;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(R.string.launcher_mode);
            case 6:
                ActionContext actionContext7 = (ActionContext) obj;
                Context context3 = App.appContext;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(R.string.atv_row_media_favorites);
            case 7:
                ActionContext actionContext8 = (ActionContext) obj;
                return new IntResult(73);
            case 8:
                ActionContext actionContext9 = (ActionContext) obj;
                Context context4 = App.appContext;
                if (context4 == null) {
                    context4 = null;
                }
                return context4.getString(R.string.cfg_ext_app_on_home);
            case 9:
                ActionContext actionContext10 = (ActionContext) obj;
                AccountManager accountManager = AccountManager.INSTANCE;
                // Only the first registered account is reloaded. With no accounts nothing is
                // launched and Unit is still returned.
                Account2 account = CollectionUtils.firstOrNull(AccountManager.accounts);
                if (account != null) {
                    new ProviderReloader(account, null, null, null, null, 60).launch(actionContext10.activity);
                }
                return Unit.INSTANCE;
            case 10:
                ((Boolean) obj).getClass();
                Integer delay = 500;
                AppState2 appState2 = AppState2.INSTANCE;
                InitValueProvider initValueProvider = new InitValueProvider(3);
                appState2.getClass();
                // Hands an InitValueProvider(3) to AppState2.schedule with a delay value of 500
                // instead of running it now.
                AppState2.schedule(delay, initValueProvider);
                return Unit.INSTANCE;
            case 11:
                ActionContext actionContext11 = (ActionContext) obj;
                UiHelper uiHelper = UiHelper.instance;
                Activity activity = actionContext11.activity;
                Context context17 = App.appContext;
                // Shows the restart notice on the activity carried by the context.
                UiHelper.showMessageNoDuration(uiHelper, activity, (context17 != null ? context17 : null).getString(R.string.feature_requires_restart));
                return Unit.INSTANCE;
            case 12:
                ActionContext actionContext12 = (ActionContext) obj;
                return new IntResult(33);
            case 13:
                ActionContext actionContext13 = (ActionContext) obj;
                Context context5 = App.appContext;
                if (context5 == null) {
                    context5 = null;
                }
                return context5.getString(R.string.group_categories_by_country);
            case 14:
                ActionContext actionContext14 = (ActionContext) obj;
                Context context6 = App.appContext;
                if (context6 == null) {
                    context6 = null;
                }
                return "".concat(context6.getString(R.string.cfg_auto_start_system_pip));
            case 15:
                ActionContext actionContext15 = (ActionContext) obj;
                Context context7 = App.appContext;
                if (context7 == null) {
                    context7 = null;
                }
                String string = context7.getString(R.string.settings_channel_sort_mode_freq);
                // Each pair maps a stored sort key to its localized label, giving four options:
                // freq, prov, name and numb.
                Pair3 freqOption = new Pair3("freq", string);
                Context context8 = App.appContext;
                if (context8 == null) {
                    context8 = null;
                }
                String string2 = context8.getString(R.string.settings_channel_sort_mode_prov);
                Pair3 provOption = new Pair3("prov", string2);
                Context context9 = App.appContext;
                if (context9 == null) {
                    context9 = null;
                }
                String string3 = context9.getString(R.string.settings_channel_sort_mode_name);
                Pair3 nameOption = new Pair3("name", string3);
                Context context10 = App.appContext;
                if (context10 == null) {
                    context10 = null;
                }
                String string4 = context10.getString(R.string.settings_channel_sort_mode_numb);
                return ListUtils.mapOf(freqOption, provOption, nameOption, new Pair3("numb", string4));
            case 16:
                ActionContext actionContext16 = (ActionContext) obj;
                // Truncates to int first, as case 3 does; 0 and positive values give true,
                // negatives give false.
                return Boolean.valueOf(((int) Settings2.channelSortFlag.getLong(true)) >= 0);
            case 17:
                ActionContext actionContext17 = (ActionContext) obj;
                return 1211;
            case 18:
                ActionContext actionContext18 = (ActionContext) obj;
                Context context11 = App.appContext;
                if (context11 == null) {
                    context11 = null;
                }
                return context11.getString(R.string.cfg_t_row_current_show);
            case 19:
                ActionContext actionContext19 = (ActionContext) obj;
                Context context12 = App.appContext;
                if (context12 == null) {
                    context12 = null;
                }
                return context12.getString(R.string.cfg_channel_manager_channels);
            case 20:
                ActionContext actionContext20 = (ActionContext) obj;
                String mode = SettingsDefaults2.stereoMode.value();
                // False only when stereoMode is exactly sbs, sbs_h, sbs_l or sbs_s; null or any
                // other mode gives true.
                return Boolean.valueOf(!(mode != null && (mode.equals("sbs") || mode.equals("sbs_h") || mode.equals("sbs_l") || mode.equals("sbs_s"))));
            case 21:
                ActionContext actionContext21 = (ActionContext) obj;
                // Reads the flag that case 3 writes, so it stays true until negativeFlag has been
                // set on this same context.
                return Boolean.valueOf(!actionContext21.negativeFlag);
            case 22:
                ActionContext actionContext22 = (ActionContext) obj;
                // Hands the context to ChannelProcessor.process; any change to it happens there.
                ChannelProcessor.process(actionContext22);
                return Unit.INSTANCE;
            case 23:
                ActionContext actionContext23 = (ActionContext) obj;
                return 1164;
            case 24:
                ActionContext actionContext24 = (ActionContext) obj;
                Context context13 = App.appContext;
                if (context13 == null) {
                    context13 = null;
                }
                return context13.getString(R.string.vod_separate_entries);
            case 25:
                ActionContext actionContext25 = (ActionContext) obj;
                Context context14 = App.appContext;
                if (context14 == null) {
                    context14 = null;
                }
                return context14.getString(R.string.vod_rec_reset);
            case 26:
                ActionContext actionContext26 = (ActionContext) obj;
                Context context15 = App.appContext;
                if (context15 == null) {
                    context15 = null;
                }
                return context15.getString(R.string.menu_tv_guide);
            case 27:
                ActionContext actionContext27 = (ActionContext) obj;
                // A non-null override stored under the key archive wins over the bundled
                // menu_archive string.
                String str = App.stringOverrides.get("archive");
                if (str == null) {
                    Context context16 = App.appContext;
                    if (context16 == null) {
                        context16 = null;
                    }
                    str = context16.getString(R.string.menu_archive);
                }
                return str;
            case 28:
                ActionContext actionContext28 = (ActionContext) obj;
                // Fixed text, not taken from resources.
                return "Chromecast";
            default:
                ActionContext actionContext29 = (ActionContext) obj;
                // Reached by index 29 and above and by negative indexes.
                return new IntResult(39);
        }
    }
}
