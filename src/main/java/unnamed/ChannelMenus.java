/*
 * Builds the management dialog for a single channel and the smaller dialog for EPG, time-zone and
 * logo mapping. Both menus first check a setting that is cached in
 * ActivityExitHelper.cachedEnabled and show nothing when it is true. showChannelMenu adds status
 * lines and then action rows, chosen by settings, the host activity type and the channel's state.
 * Many row actions carry the same channel, callbacks and activity, so a follow-up dialog can
 * rebuild this menu. showChannelMenuWithDefaults clears selected callbacks by bit mask and then
 * delegates.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.app.Activity;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingStore;

public final class ChannelMenus {
    /**
     * A null channel does nothing. onDismiss, onChannelChanged and onMenuBuilt may be null, and
     * each is only passed on or called after a null check.
     */
    public static void showChannelMenu(Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
        if (channel == null) {
            return;
        }
        // The setting is read once and then kept in the static cache. Later calls, including
        // showEpgMenu, reuse the cached value rather than reading the setting again.
        Boolean cached = ActivityExitHelper.cachedEnabled;
        boolean flag;
        if (cached != null) {
            flag = cached;
        } else {
            flag = Settings2.favoritesEnabled.getBoolean(true);
            ActivityExitHelper.cachedEnabled = flag;
        }
        if (flag) {
            return;
        }
        // When an adult channel has level 1 PIN protection, the menu is not built here. requestPin
        // receives an action holding the same arguments, and this call returns at once.
        if (channel.isAdult()) {
            if (PinManager.isProtected(1)) {
                PinManager.requestPin(1, new ItemActionFunction(0, channel, onDismiss, onChannelChanged, onMenuBuilt, activity), activity);
                return;
            }
        }
        DialogBuilder menu = new DialogBuilder(14, null, channel.name, false);
        // The stored long is narrowed to int. When it is negative, every row guarded by
        // timeZoneOffset >= 0 is left out, including the account line. The rename row needs the
        // value to be strictly above zero. The recording row and the main-screen row do not depend
        // on it.
        int timeZoneOffset = (int) Settings2.timeShiftOffset.getLong(true);
        Channel info = channel.getEpgProgram();
        ChannelCache channelCache = AppState2.channelCache;
        // These flags are computed once from the settings object and produce the status lines.
        // isFavorite also decides which way the favorite row toggles and can hide the number row.
        boolean isFavorite = ChannelCache.anyFavorite(channel);
        boolean isHidden = info.isHidden().equals(Boolean.TRUE);
        boolean isAdult = ObjectUtils.areEqual(info.getChild(), Boolean.TRUE);
        if (isFavorite) {
            DialogBuilder.addText(menu, null, R.string.ch_manage_status_favorite, 1);
        }
        if (isHidden) {
            DialogBuilder.addText(menu, null, R.string.ch_manage_status_hidden, 1);
        }
        if (isAdult) {
            DialogBuilder.addText(menu, null, R.string.ch_manage_status_child, 1);
        }
        if (ObjectUtils.areEqual(info.isRestricted(), Boolean.TRUE)) {
            DialogBuilder.addText(menu, null, R.string.access_restricted, 1);
        }
        // The account name appears only when more than one account is visible and the provider
        // menu setting is false. A null provider, account or name at any step leaves the line out.
        if (AccountManager.hasMultipleVisible() && timeZoneOffset >= 0 && !Settings2.providerMenuEnabled.getBoolean(true)) {
            StreamProvider streamprovider = AccountManager.providerOf(channel);
            if (streamprovider != null) {
                Account2 account = streamprovider.account;
                if (account != null) {
                    String s = account.name;
                    if (s != null) {
                        DialogBuilder.addText(menu, s, null, 2);
                    }
                }
            }
        }
        // The favorite row is a toggle. A favorite channel gets the remove action, and any other
        // channel gets the add action.
        if ((int) Settings2.channelSortFlag.getLong(true) >= 0) {
            if (isFavorite) {
                DialogBuilder.addItem(menu, App.appContext.getString(R.string.player_menu_favorite_off_details), null, null, false, false, new IntResult(99), null, null, null, null, null, false, null, null, false, null, null, null, new RemoveFavoriteAction(activity, channel), 524254);
            } else {
                DialogBuilder.addItem(menu, App.appContext.getString(R.string.player_menu_favorite_on_details), null, null, false, false, new IntResult(100), null, null, null, null, null, false, null, null, false, null, null, null, new ChannelActivityLambda(activity, channel, 4), 524254);
            }
        }
        // The timeshift row also needs the channel to be marked, limited mode to be off, and a
        // MainActivity or PlayerActivity host. Its subtitle is the display name of the program
        // looked up for this channel.
        if (timeZoneOffset >= 0 && channel.isMarked && !AppFlags.limitedMode && (activity instanceof MainActivity || activity instanceof PlayerActivity)) {
            MediaTrack2 mediatrack2 = ChannelRepository.getCurrentProgram(AppState2.timeshift, channel, false, 0L, 6);
            DialogBuilder.addItem(menu, App.appContext.getString(R.string.player_menu_timeshift_on_details), mediatrack2.getDisplayName(), null, false, false, new IntResult(79), null, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction10(activity, channel, mediatrack2, 1), 524252);
        }
        if (RecordingFiles.isStorageAvailable() && AccountManager.hasVisibleAccounts() && (activity instanceof MainActivity || activity instanceof PlayerActivity)) {
            Recording recording = RecordingStore.findActive(channel.id);
            // Only a recording in the RECORDING state counts. A recording in any other state is
            // treated as absent, so the row offers to record instead of to stop.
            if (recording == null || recording.state != Recording.State.RECORDING) {
                recording = null;
            }
            String label;
            if (recording != null) {
                label = App.appContext.getString(R.string.recording_stop);
            } else {
                label = App.appContext.getString(R.string.recording_record);
            }
            String g;
            if (recording != null) {
                g = recording.description;
            } else {
                g = null;
            }
            DialogBuilder.addItem(menu, label, g, null, false, true, null, (recording != null ? 1638 : 1098), null, null, null, null, false, null, null, false, null, null, null, new ChannelRowAction(activity, channel, 0), 524204);
        }
        // The rearrange row needs onChannelChanged, because its action receives that callback
        // together with the channel.
        if (timeZoneOffset >= 0 && onChannelChanged != null) {
            String s2 = App.appContext.getString(R.string.pos_rearrange);
            DialogBuilder.addItem(menu, s2, App.appContext.getString(R.string.select_sort_order), null, false, true, null, 1211, null, null, null, null, false, null, null, false, null, null, null, new BackgroundTask(activity, onChannelChanged, channel, 3), 524204);
        }
        // Shown only when this channel's own player (its codec choice) is 4 while the global
        // default is not 4.
        if (timeZoneOffset >= 0 && Settings2.defaultPlayer.getInt() != 4) {
            if (AppSettings.getCodec(channel) == 4) {
                DialogBuilder.addItem(menu, App.appContext.getString(R.string.ch_manage_use_internal), null, null, false, false, null, 970, null, null, null, null, false, null, null, false, null, null, null, new ActivityAction2(activity, channel, 0), 524222);
            }
        }
        if (timeZoneOffset >= 0) {
            String hideLabel;
            // The subtitle of the restrict row follows the hidden state: a hidden channel gets the
            // show text, and any other channel gets the hide text.
            if (channel.getEpgProgram().isHidden().equals(Boolean.TRUE)) {
                hideLabel = App.appContext.getString(R.string.ch_manage_show);
            } else {
                hideLabel = App.appContext.getString(R.string.channel_more_hide_desc);
            }
            DialogBuilder.addItem(menu, App.appContext.getString(R.string.ch_man_restrict_access), hideLabel, null, false, false, null, 1742, null, null, null, null, false, null, null, false, null, null, null, new RestrictAccessAction(channel, onDismiss, onChannelChanged, onMenuBuilt, activity), 524220);
        }
        // The number row is hidden while Comparators.preferNumbers is set. It is also hidden for
        // favorite channels while preferNames is set.
        if (timeZoneOffset >= 0 && !Comparators.preferNumbers && (!Comparators.preferNames || !isFavorite)) {
            int number = ChannelCache.getChannelNumber(channelCache, channel, null, 6);
            // Only a positive number is shown as the subtitle, so 0 or a negative result leaves it
            // empty. The current number is also passed to the action.
            DialogBuilder.addItem(menu, App.appContext.getString(R.string.ch_opt_change_number), number > 0 ? String.valueOf(number) : null, null, false, true, null, 927, null, null, null, null, false, null, null, false, null, null, null, new ChannelAction2(number, channel, onDismiss, onChannelChanged, onMenuBuilt, activity), 524204);
        }
        if (timeZoneOffset >= 0) {
            String s3 = App.appContext.getString(R.string.channel_move_cat);
            ChannelGroup groupname = channel.group;
            DialogBuilder.addItem(menu, s3, groupname != null ? groupname.name : null, null, false, true, null, 593, null, null, null, null, false, null, null, false, null, null, null, new ChainedAction(channel, onDismiss, onChannelChanged, onMenuBuilt, activity), 524204);
        }
        if (timeZoneOffset > 0) {
            DialogBuilder.addItem(menu, App.appContext.getString(R.string.ch_manage_rename), null, null, false, false, null, 1108, null, null, null, null, false, null, null, false, null, null, null, new DeferredAction10(activity, channel, onDismiss, 2), 524222);
        }
        if (timeZoneOffset >= 0) {
            String s4 = App.appContext.getString(R.string.select_tags);
            // Tags are joined with ", ". For example, ["news","hd"] gives "news, hd", and no tags
            // give an empty string, which leaves the subtitle empty.
            String x0 = CollectionUtils.joinToString((Iterable) channel.getEpgProgram().getTags(), ", ", null, null, null, 62);
            DialogBuilder.addItem(menu, s4, x0.length() > 0 ? x0 : null, null, false, true, null, 1272, null, null, null, null, false, null, null, false, null, null, null, new ChannelCallbackLambda(activity, channel, onDismiss, 4), 524204);
        }
        if (timeZoneOffset >= 0) {
            DialogBuilder.addItem(menu, App.appContext.getString(R.string.settings_epg), null, null, false, false, null, 1264, null, null, null, null, false, null, null, false, null, null, null, new LoadChannelsTask(channel, onDismiss, onChannelChanged, onMenuBuilt, activity), 524222);
        }
        if (timeZoneOffset >= 0) {
            // The source row appears only when a group channel list exists. That list is sorted
            // with Comparators.sortSources and copied into a new list for the action.
            List list = ChannelGroups.getGroupChannels(channel);
            if (list != null) {
                List sorted = CollectionUtils.toList((Iterable) Comparators.sortSources(list, null));
                DialogBuilder.addItem(menu, App.appContext.getString(R.string.select_another_media_source), null, null, false, true, null, 398, null, null, null, null, false, null, null, false, null, null, null, new SelectSourceAction(channel, sorted, activity, onDismiss, onChannelChanged, onMenuBuilt), 524206);
            }
        }
        if (timeZoneOffset >= 0) {
            // The auto-start row is hidden only when level 2 PIN protection and pinForAutoStart
            // are both on. Its checkbox is ticked when the stored auto-start value equals this
            // channel's id.
            if (!PinManager.isProtected(2) || !Settings2.pinForAutoStart.getBoolean(true)) {
                String s5 = App.appContext.getString(R.string.auto_start_this_ch_on_start);
                boolean a3 = ObjectUtils.areEqual(channel.id, AppSettings.autoStartChannel.getValue());
                DialogBuilder.addItem(menu, s5, null, new ChannelCheckState(2, channel), false, true, null, null, null, null, null, a3, false, null, null, false, null, null, null, new TaskLambda(7, channel), 523242);
            }
        }
        // The main-screen checkbox is ticked when this channel's id is one of the three stored
        // main-screen values. The row is added whatever the offset setting is.
        List pStrings = ArrayUtils.nonNullList(new String[] {AppSettings.mainScreenChannel1.getValue(), AppSettings.mainScreenChannel2.getValue(), AppSettings.mainScreenChannel3.getValue()});
        DialogBuilder.addItem(menu, App.appContext.getString(R.string.show_on_main_screen), null, null, false, true, null, null, null, null, null, pStrings.contains(channel.id), false, null, null, false, null, null, null, new ChannelRowAction(activity, channel, 2), 523246);
        // onMenuBuilt runs after every built-in row is added and before show, so anything it adds
        // comes last.
        if (onMenuBuilt != null) {
            onMenuBuilt.invoke(menu);
        }
        menu.show(activity);
    }

    /**
     * Bits 4, 8 and 0x10 of n clear onDismiss, onChannelChanged and onMenuBuilt in that order, and
     * other bits are ignored. For example, n = 12 clears the first two callbacks and keeps
     * onMenuBuilt.
     */
    public static void showChannelMenuWithDefaults(Channel2 channel, Activity activity, Function0 callback, Function1 listener, Function1 function1, int n) {
        showChannelMenu(channel, (n & 4) != 0 ? null : callback, (n & 8) != 0 ? null : listener, (n & 0x10) != 0 ? null : function1, activity);
    }

    /**
     * It has the same null-channel and cached-setting early returns as showChannelMenu. The dialog
     * receives a RenameAction built from all the arguments as its second constructor argument.
     */
    public static void showEpgMenu(Channel2 channel, Function0 callback, Function1 function1, Function1 function2, Activity activity) {
        if (channel == null) {
            return;
        }
        Boolean cached = ActivityExitHelper.cachedEnabled;
        boolean booleanValue2;
        if (cached != null) {
            booleanValue2 = cached;
        } else {
            booleanValue2 = Settings2.favoritesEnabled.getBoolean(true);
            ActivityExitHelper.cachedEnabled = booleanValue2;
        }
        if (booleanValue2) {
            return;
        }
        String title = channel.name;
        RenameAction reopenCallback = new RenameAction(1, channel, callback, function1, function2, activity);
        DialogBuilder dialogBuilder = new DialogBuilder(12, reopenCallback, title, false);
        Channel epgProgram = channel.getEpgProgram();
        // The EPG mapping row is left out in limited mode.
        if (!AppFlags.limitedMode) {
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.map_channel_to_epg), null, null, false, false, null, 1910, null, null, null, null, false, null, null, false, null, null, null, new MapEpgAction(activity, channel), 524222);
        }
        if (AppSettings.timeZoneOverride.isEnabled()) {
            // The "tz" attribute is read as an Integer. A missing value or 0 gives no offset, so
            // the row has no subtitle and its action receives null.
            Integer b = (Integer) epgProgram.attributes.get("tz");
            TimeShiftInfo free;
            if (b != null && b.intValue() != 0) {
                int intValue = b;
                // Values within -12..12 are hours; anything else is taken as seconds.
                if (-12 <= intValue && intValue < 13) {
                    // For example, 3 falls within the hour range and goes through hoursToMillis,
                    // while 3600 is read as seconds and becomes 3,600,000 ms.
                    free = new TimeShiftInfo(StringUtils2.hoursToMillis(b));
                } else {
                    free = new TimeShiftInfo((long) (b.doubleValue() * 1000.0));
                }
            } else {
                free = null;
            }
            String duration;
            if (free == null) {
                duration = null;
            } else {
                duration = DurationFormat.formatDuration(free.millis);
            }
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.cfg_time_shift_from_utc).concat(" (TZ)"), duration, null, false, true, null, 2387, null, null, null, null, false, null, null, false, null, null, null, new TimeZoneAction(activity, free, channel, callback, function1, function2), 524204);
        }
        if (FeatureFlags.logoMappingAvailable) {
            String s2 = Settings2.logoSource.getString(true);
            // The logo row shows the current logo file as its subtitle. The logoSource setting is
            // read while the menu is built and is passed to the action.
            DialogBuilder.addItem(dialogBuilder, App.appContext.getString(R.string.ch_man_map_to_logo), epgProgram.getLogoFile(), null, false, false, null, 595, null, null, null, null, false, null, null, false, null, null, null, new LogoMappingAction(s2, activity, channel, callback, function1, function2, epgProgram), 524220);
        }
        dialogBuilder.show(activity);
    }
}
