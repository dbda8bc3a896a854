/*
 * Key down, key up and long-press events are turned into player actions here. onKeyDown records
 * the key and its time in lastKey, and onKeyUp acts only when its key matches that record within
 * 2000 ms. Both look up a KeyCode through ActionHelper.actionForKey and pass it to runAction,
 * which applies shared gates (restriction, premium, screen lock, pending quick switch) before
 * branching on the action's ordinal. Keys with no mapped action fall back to built-in seeking,
 * channel stepping, search, track menus and numeric channel entry. Seek steps pile up in the
 * activity's seekState, which seek and runAction both update.
 */
package unnamed;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingListAdapter;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PendingSwitch;

/**
 * Turns player key events into KeyCode runs, seeks and channel switches. Each action runs
 * once, either on key down or on key up, depending on its condition.
 */
public final class PlayerKeyHandler {
    public final PlayerActivity activity;
    public final PlayerState state;
    /**
     * Code and offset-adjusted time of the last uncancelled key down, checked by onKeyUp. The
     * initial pair, code 0 at time 0, lies far more than 2000 ms in the past, so no key up can
     * match before the first key down.
     */
    public Pair3<Integer, Long> lastKey = new Pair3<>(0, 0L);

    public PlayerKeyHandler(PlayerState state, PlayerActivity activity) {
        this.activity = activity;
        this.state = state;
    }

    /**
     * Asks the window to use the given display mode by writing its id into preferredDisplayModeId
     * and setting the attributes back, because the change only reaches the window through
     * setAttributes. Does nothing when the window or its attributes are null, and returns
     * Unit.INSTANCE so it fits callers that expect a Kotlin Unit result.
     */
    public static Unit applyDisplayMode(PlayerKeyHandler handler, Display.Mode mode) {
        Activity activity = handler.activity;
        Window window = activity.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.preferredDisplayModeId = mode.getModeId();
                activity.getWindow().setAttributes(attributes);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a key down and returns true when the event is consumed. An action whose condition
     * holds runs here. Keys that need long-press or key-up handling are consumed and, where
     * needed, tracked. Unmapped seek keys and channel-step keys act at once, and a false return
     * reports the key as not handled.
     */
    @SuppressLint("InlinedApi")
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // A cancelled event is not handled and does not update lastKey.
        if (!event.isCanceled()) {
            // Stored with the offset-adjusted time, the same clock onKeyUp uses for its 2000 ms
            // window. Repeats of a held key keep refreshing this time, so a key held for longer
            // than two seconds still matches on release.
            lastKey = new Pair3<>(keyCode, System.currentTimeMillis() + Clock.offset);
            Set<Integer> channelKeys = KeyCodeSets.channelKeys;
            // While a quick channel switch is pending, channel keys are swallowed here, and
            // onKeyUp then runs the pending switch instead of any mapped action.
            if (channelKeys.contains(keyCode) && activity.quickSwitchView.isPending()) {
                return true;
            }
            // An action fires on key down only when it has a condition and that condition returns
            // true; onKeyUp skips such actions, so each runs once. Actions with no condition, or
            // whose condition is false, wait for key up.
            KeyCode action = ActionHelper.actionForKey(keyCode, state);
            if (action != KeyCode.NONE) {
                Function0<Boolean> condition = action.condition;
                if (condition != null && (Boolean) condition.invoke()) {
                    runAction(action, null);
                    return true;
                }
            }

            // Channel keys, up and down (19, 20) and menu (82) are marked with startTracking,
            // which is what lets a held key reach onKeyLongPress.
            if (channelKeys.contains(keyCode) || (keyCode == 19) || (keyCode == 20) || (keyCode == 82)) {
                event.startTracking();
                return true;
            }
            // Left and right (21, 22, the same codes as KEYCODE_DPAD_LEFT/RIGHT in onKeyLongPress)
            // are tracked only on live non-timeshift playback or when mapped to an action.
            // Otherwise they fall through to the seek branches below, so in archive or timeshift
            // holding them seeks instead of long-pressing.
            if (((keyCode == 21) || (keyCode == 22)) && (state.isLive() && !state.isTimeshift() || action != KeyCode.NONE)) {
                event.startTracking();
                return true;
            }
            // Built-in handling applies only to keys with no mapped action while the screen is
            // unlocked; a locked screen consumes every key that gets this far.
            if (action == KeyCode.NONE && !state.locked) {
                // Backward seek keys, 21 among them, seek one step per down event, and seek uses
                // the event's repeat count to pick the step size.
                if ((keyCode == 21) || (keyCode == 275) || (keyCode == 89) || (keyCode == 137) || (keyCode == 104)) {
                    // Seeking is skipped while activity.pressedKeys holds any key, yet the key is
                    // still consumed and counted as user activity.
                    if (activity.pressedKeys.isEmpty()) {
                        seek(event.getRepeatCount(), false);
                    }
                    // Passes true only when the HUD info view is not already visible.
                    activity.markUserActivity(activity.overlayView.getHudInfo().getVisibility() != View.VISIBLE);
                    return true;
                }
                if ((keyCode == 22) || (keyCode == 274) || (keyCode == 90) || (keyCode == 139) || (keyCode == 105)) {
                    if (activity.pressedKeys.isEmpty()) {
                        seek(event.getRepeatCount(), true);
                    }
                    activity.markUserActivity(activity.overlayView.getHudInfo().getVisibility() != View.VISIBLE);
                    return true;
                }
                // digit keys 0..9 are handled on key up
                if (7 > keyCode || keyCode >= 17) {
                    // Outside the digit range, 87 and 88 step to the next and previous channel;
                    // any other key is left unhandled.
                    if (keyCode == 87) {
                        ActionHelper.nextChannel(state, activity);
                        return true;
                    }
                    if (keyCode == 88) {
                        ActionHelper.previousChannel(state, activity);
                        return true;
                    }
                    return false;
                }
                // Digit downs are left unhandled when numeric keys are switched off or the app is
                // not premium; otherwise the final return true consumes them so onKeyUp can handle
                // them.
                if (AppSettings.numericKeysOff.isOn(true)) {
                    return false;
                }
                if (!App.instance.isPremium()) {
                    return false;
                }
            }
            // Reached by mapped actions whose condition did not fire, by digits accepted above,
            // and by every key while the screen is locked.
            return true;
        }
        return false;
    }

    /**
     * Handles a key up and acts only if the key matches lastKey. For example, a down at time t
     * followed by an up at t + 2500 ms is ignored. Mapped actions that did not run on key down run
     * here, and their runAction result is returned. Unmapped keys get search, track menus, the
     * main menu or numeric channel entry.
     */
    @SuppressLint("InlinedApi")
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!event.isCanceled()) {
            // only a key pressed down within the last two seconds counts
            if ((((Number) lastKey.first).intValue() == keyCode)
                    && (((Number) lastKey.second).longValue() + 2000L >= System.currentTimeMillis() + Clock.offset)) {
                // A pending quick switch on a channel key is committed instead of any action,
                // matching the key down that was swallowed; a null pendingSwitch still consumes
                // the key.
                if (KeyCodeSets.channelKeys.contains(keyCode) && activity.quickSwitchView.isPending()) {
                    ChannelInfoQuickSwitchView quickSwitch = activity.quickSwitchView;
                    if (quickSwitch.isPending()) {
                        PendingSwitch pending = quickSwitch.pendingSwitch;
                        if (pending != null) {
                            pending.run();
                        }
                        return true;
                    }
                }

                KeyCode action = ActionHelper.actionForKey(keyCode, state);
                if (action == KeyCode.NONE) {
                    // Key 76 opens search: with the shift meta state (modifier mask 1) it calls
                    // openSearchAll, otherwise the plain openSearch.
                    if (keyCode == 76) {
                        if (event.hasModifiers(1)) {
                            new PlayerController2(state).openSearchAll();
                            return true;
                        }
                        new PlayerController2(state).openSearch(null);
                        return true;
                    }
                    // Keys 222, 175 and 241 open menus yet return false, so the key up is still
                    // reported as not handled.
                    if (keyCode == 222) {
                        new PlayerController2(state).showTracksMenu(null);
                        return false;
                    }
                    if (keyCode == 175) {
                        new PlayerController2(state).showTracksMenu(null);
                        return false;
                    }
                    if (keyCode == 241) {
                        new PlayerController2(state).showMainMenu(null);
                        return false;
                    }
                    // Digits 7..16 map to 0..9 by subtracting 7; for example, key 12 starts
                    // ChannelNumberSwitcher with 5. The numeric-keys-off setting leaves them
                    // unhandled, and non-premium users get a message instead.
                    if (7 <= keyCode && keyCode < 17 && !AppSettings.numericKeysOff.isOn(true)) {
                        if (App.instance.isPremium()) {
                            Bread bread = state.bread;
                            ChannelGroup channelGroup;
                            // The group comes from state.bread's lookup when that returns one, and
                            // otherwise from the current channel's group.
                            if (bread == null || (channelGroup = bread.lookup()) == null) {
                                channelGroup = state.channel.group;
                            }
                            new ChannelNumberSwitcher(state.activity, channelGroup, keyCode - 7, new LambdaTask(channelGroup, this, 4));
                            return true;
                        }
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.feature_requires_premium));
                        return true;
                    }
                    return false;
                }
                Function0<Boolean> condition = action.condition;
                // Runs only actions that did not already fire on key down; one whose condition
                // holds falls to the return true below without running again. The condition is
                // evaluated again here, so its result can differ from the one seen on key down.
                if (condition == null || !(Boolean) condition.invoke()) {
                    return runAction(action, null);
                }
            } else if (keyCode != 4) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the configured long-press action for channel keys, the four directions and menu, which
     * are the keys onKeyDown tracks. Returns false only when no setting applies, and true
     * otherwise, even if runAction declines the action.
     */
    public final boolean onKeyLongPress(int keyCode) {
        KeyCode action = null;
        if (KeyCodeSets.channelKeys.contains(keyCode)) {
            action = AppSettings.channelLongPress.getAction();
        } else {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                action = AppSettings.leftLongPress.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                action = AppSettings.rightLongPress.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                action = AppSettings.downLongPress.getAction();
            } else if (keyCode == 82) {
                action = AppSettings.menuLongPress.getAction();
            } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                action = AppSettings.upLongPress.getAction();
            }
        }
        if (action == null) {
            return false;
        }
        runAction(action, null);
        return true;
    }

    /**
     * Runs one action after shared gates and returns whether it was consumed. arg only feeds case
     * 58. Cases that finish with break mark user activity at the end; cases that return early skip
     * that step.
     */
    public final boolean runAction(KeyCode action, Integer arg) {
        HudMode seeking = HudMode.Seeking;
        HudMode volume = HudMode.Volume;
        if (action != KeyCode.NONE) {
            // Actions in the restricted set are refused with false while BrowseFragment.restricted
            // is set, before any premium or lock message can appear.
            if (((Set) KeyCode.restrictedActions.getValue()).contains(action)) {
                if (BrowseFragment.restricted) {
                    return false;
                }
            }
            // Premium actions are consumed without running for non-premium users. The message is
            // skipped in silent mode; either way the return is true and user activity is not
            // marked.
            if (action.premium) {
                if (!App.instance.isPremium()) {
                    if (!AppState2.silentMode) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, state.activity, App.instance.getString(R.string.feature_requires_premium));
                        return true;
                    }
                    return true;
                }
            }
            // A locked screen lets only TOGGLE_LOCK through, so the lock can always be undone;
            // every other action shows the locked message.
            if (state.locked && action != KeyCode.TOGGLE_LOCK) {
                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.screen_is_locked));
                return true;
            }
            // Unless the action is in keepOpen, a pending quick channel switch is committed before
            // the action runs.
            if (!QuickSwitchActions.keepOpen.contains(action)) {
                ChannelInfoQuickSwitchView quickSwitch = activity.quickSwitchView;
                if (quickSwitch.isPending()) {
                    PendingSwitch pending = quickSwitch.pendingSwitch;
                    if (pending != null) {
                        pending.run();
                    }
                }
            }
            // Passed to markUserActivity at the end. The seek cases clear it when the HUD info is
            // already visible.
            int showHud = action.showHud ? 1 : 0;
            // Resize mode used by cases 7 and 8: 3 unless the action is RESIZE_FIXED_WIDTH, which
            // uses 1.
            int resizeMode = 3;
            // Branches on the enum's declaration order, so reordering or inserting KeyCode
            // constants changes which case runs. Ordinals outside 1..73 return false through
            // default.
            switch (action.ordinal()) {
                // Cases 1 to 3 open the list with no group, the favorites group and the recent
                // group. Each uses the channel list or PlayerChannelMenu depending on
                // AppPrefs.useChannelList, and does nothing until the activity is ready.
                case 1: {
                    if (activity.isReady()) {
                        if (AppPrefs.useChannelList()) {
                            ActionHelper.openChannelList(state, null, 6);
                        } else {
                            new PlayerChannelMenu(state, 0, null, null, 30).show(activity);
                        }
                    }
                    break;
                }
                case 2: {
                    if (activity.isReady()) {
                        ChannelGroup groupPrimaryValue = (ChannelGroup) ChannelGroups.FAVORITES.getValue();
                        if (AppPrefs.useChannelList()) {
                            ActionHelper.openChannelList(state, groupPrimaryValue, 4);
                        } else {
                            new PlayerChannelMenu(state, 1, groupPrimaryValue, null, 20).show(activity);
                        }
                    }
                    break;
                }
                case 3: {
                    if (activity.isReady()) {
                        ChannelGroup groupSecondaryValue = (ChannelGroup) ChannelGroups.RECENT.getValue();
                        if (AppPrefs.useChannelList()) {
                            ActionHelper.openChannelList(state, groupSecondaryValue, 4);
                        } else {
                            new PlayerChannelMenu(state, 1, groupSecondaryValue, null, 20).show(activity);
                        }
                    }
                    break;
                }
                case 4: {
                    if (activity.isReady()) {
                        new PlayerChannelMenu(state, 1, null, null, 24).show(activity);
                    }
                    break;
                }
                // Unlike case 1, this opens the channel list without an isReady check and without
                // the useChannelList choice.
                case 5: {
                    ActionHelper.openChannelList(state, null, 6);
                    break;
                }
                case 6: {
                    // Cycles resize mode: the next value wraps to 1 once it leaves the modes 1 to 6.
                    // It is saved per channel before being applied to the player.
                    int nextMode = state.getActivity().getPlayer().resizeMode + 1;
                    // For example, mode 3 becomes 4, while mode 6 becomes 7 and wraps to 1.
                    kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(1, 6);
                    if (range.getFirst() > nextMode || nextMode > range.getLast()) {
                        nextMode = 1;
                    }
                    state.getChannel().getChannel().edit(new ResizeSetting(nextMode, 1));
                    AbstractPlayer nPlayer = state.getActivity().getPlayer();
                    nPlayer.resizeMode = nextMode;
                    nPlayer.applyLayout();
                    break;
                }
                case 7:
                case 8: {
                    // The mode is saved on the channel before the player takes it, in the same
                    // order as case 6.
                    if (action == KeyCode.RESIZE_FIXED_WIDTH) {
                        resizeMode = 1;
                    }
                    state.getChannel().getChannel().edit(new ResizeSetting(resizeMode, 1));
                    AbstractPlayer nPlayer = state.getActivity().getPlayer();
                    nPlayer.resizeMode = resizeMode;
                    nPlayer.applyLayout();
                    String text = VideoResizeUtils.getResizeModeLabel(resizeMode);
                    // A non-empty label has its first character title-cased when it is lowercase,
                    // and is then rebuilt through StringUtils.appendRest with the rest taken from
                    // index 1; an empty label is shown as it is.
                    if (text.length() > 0) {
                        StringBuilder builder = new StringBuilder();
                        char first = text.charAt(0);
                        text = StringUtils.appendRest(builder,
                                Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault())
                                : String.valueOf(first), text, 1);
                    }
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, text);
                    break;
                }
                case 9: {
                    // Picture-in-picture needs API 26 or later; older devices get a message
                    // instead.
                    if (Build.VERSION.SDK_INT >= 26) {
                        state.getActivity().enterPip();
                        break;
                    }
                    UiHelper.showMessageNoDuration(UiHelper.instance, state.getActivity(), App.instance.getString(R.string.err_need_newer_android));
                    break;
                }
                case 10: {
                    // The candidate second channel is the previous one from BrowseFragment's
                    // reference while it is still alive, else the first of state.lastChannel. It
                    // is dropped when it equals the current channel, and the current channel is
                    // excluded from the pick.
                    Reference reference = BrowseFragment.previousChannelRef();
                    Channel2 previous;
                    if (reference == null || (previous = (Channel2) reference.get()) == null) {
                        Pair3 last = state.lastChannel;
                        if (last != null) {
                            previous = (Channel2) last.first;
                        } else {
                            previous = null;
                        }
                    }
                    Channel2 second = ChannelInfoHelper2.pickChannel(activity,
                            previous == null || Equality.areEqual(previous, state.getChannel()) ? null : previous,
                            ListUtils.listOf(state.getChannel()));
                    // A picked channel opens in the secondary player. With nothing picked, a
                    // multi-item provider gets a ChannelPickCallback run on the looked-up group
                    // and the current channel.
                    if (second != null) {
                        ((SecondaryPlayer) activity.secondaryPlayer.getValue()).open(second);
                    } else {
                        if (AccountManager.hasMultiItemProvider()) {
                            // The holder receives the callback before invoke, so the callback can
                            // reach itself through it.
                            kotlin.jvm.internal.Ref.ObjectRef holder = new kotlin.jvm.internal.Ref.ObjectRef();
                            ChannelPickCallback callback = new ChannelPickCallback(1, holder, this);
                            holder.element = callback;
                            Bread bread = state.bread;
                            callback.invoke(bread != null ? bread.lookup() : null, state.getChannel());
                        }
                    }
                    break;
                }
                case 11: {
                    // Finishes the player, then opens StudioActivity with this channel's id. When
                    // the secondary player shows a different channel, that channel's id goes along
                    // as channel2.
                    state.getActivity().finish();
                    Intent intent = new Intent(state.getActivity(), StudioActivity.class);
                    intent.putExtra("channel", state.getChannel().id);
                    Channel2 playerItem = ((SecondaryPlayer) activity.secondaryPlayer.getValue()).secondChannel();
                    if (playerItem != null && !Equality.areEqual(playerItem, state.getChannel())) {
                        intent.putExtra("channel2", playerItem.id);
                    }
                    state.getActivity().startActivity(intent);
                    break;
                }
                case 12: {
                    SecondaryPlayer holder = (SecondaryPlayer) activity.secondaryPlayer.getValue();
                    // An active secondary player is stopped before being toggled.
                    if (holder.active) {
                        holder.stop();
                    }
                    holder.toggle();
                    break;
                }
                case 13: {
                    if (((SecondaryPlayer) activity.secondaryPlayer.getValue()).isShown()) {
                        ((SecondaryPlayer) activity.secondaryPlayer.getValue()).hide();
                    }
                    break;
                }
                case 14: {
                    PlayerDialogs.showPlaybackOptions(state);
                    break;
                }
                case 15: {
                    // Cases 15 to 17 open track selection for video (type 2), audio (1) and
                    // subtitles (3), as their titles show.
                    new PlayerController2(state).showTrackSelection(2, App.instance.getString(R.string.media_tracks_video), false);
                    break;
                }
                case 16: {
                    new PlayerController2(state).showTrackSelection(1, App.instance.getString(R.string.media_tracks_audio), false);
                    break;
                }
                case 17: {
                    new PlayerController2(state).showTrackSelection(3, App.instance.getString(R.string.media_tracks_sub), false);
                    break;
                }
                case 18: {
                    // One flipped flag drives the visibility of the subtitle view, the optional
                    // subtitle layout and the overlay container together.
                    state.subtitlesHidden = !state.subtitlesHidden;
                    ((PlayerSurfaceHolder) state.holder.getValue()).subtitleView.setVisibility(state.subtitlesHidden ? View.GONE : View.VISIBLE);
                    View view = ((PlayerSurfaceHolder) state.holder.getValue()).subtitleLayout;
                    if (view != null) {
                        view.setVisibility(state.subtitlesHidden ? View.GONE : View.VISIBLE);
                    }
                    ((PlayerSurfaceHolder) state.holder.getValue()).getOverlayContainer().setVisibility(state.subtitlesHidden ? View.GONE : View.VISIBLE);
                    break;
                }
                case 19: {
                    new PlayerController2(state).showMainMenu(null);
                    break;
                }
                case 20: {
                    ChannelMenus.showChannelMenuWithDefaults(state.getChannel(), state.getActivity(), null, null, null, 28);
                    break;
                }
                case 21: {
                    AppAccess.openProgram(activity, PlayerState.currentProgram(state), false);
                    break;
                }
                case 22: {
                    new ActivityOpener().open(activity, new MultiActionFunction(8, this));
                    break;
                }
                case 23: {
                    // On live playback, step back starts a live rewind of seekStep seconds when
                    // the channel supports timeshift; in archive or timeshift it subtracts one
                    // unit from the pending seek.
                    if (!state.isArchive() && !state.isTimeshift()) {
                        if (state.getChannel().supportsTimeshift()) {
                            // Converts seconds to milliseconds: a seekStep of 10 gives 10000 ms.
                            long ms = (long) (AppSettings.intValue(AppSettings.seekStep) * 1000.0);
                            AppState2.execute(AppState2.instance, new LiveRewindTask(state, false, ms));
                        }
                    } else {
                        SeekSteps playbackInfo = activity.seekState;
                        long base_time = System.currentTimeMillis();
                        long absTime = Clock.offset + base_time;
                        // Takes one unit from the pending seekState, or from 0 when there is none.
                        // None gives -1, and 1 gives 0, which clears the seek state instead of
                        // storing zero.
                        int delta_time = -1 + (playbackInfo != null ? playbackInfo.units : 0);
                        activity.setSeekState(delta_time == 0 ? null : new SeekSteps(delta_time, absTime));
                        activity.getOverlay().show(seeking);
                        // When the HUD info is already visible, its hide deadline is set to 0 and
                        // it is refreshed. showHud is also cleared, so markUserActivity gets
                        // false.
                        if (activity.getOverlay().getHudInfo().getVisibility() == View.VISIBLE) {
                            activity.hudHideDeadline = 0L;
                            activity.hud.refresh();
                            showHud = 0;
                        }
                    }
                    break;
                }
                case 24: {
                    // Step forward only works in archive or timeshift, adding one unit; on live
                    // playback it does nothing but mark user activity.
                    if (state.isArchive() || state.isTimeshift()) {
                        SeekSteps playbackInfo = activity.seekState;
                        long base_time = System.currentTimeMillis();
                        long absTime = Clock.offset + base_time;
                        int delta_time = (playbackInfo != null ? playbackInfo.units : 0) + 1;
                        activity.setSeekState(delta_time == 0 ? null : new SeekSteps(delta_time, absTime));
                        activity.getOverlay().show(seeking);
                        if (activity.getOverlay().getHudInfo().getVisibility() == View.VISIBLE) {
                            activity.hudHideDeadline = 0L;
                            activity.hud.refresh();
                            showHud = 0;
                        }
                    }
                    break;
                }
                case 25: {
                    // Cases 25 and 26 try the cast volume first and return true at once when it
                    // handles the change, without marking activity. Otherwise a failed local
                    // change returns false, and only a successful one shows the volume HUD.
                    if (CastManager.adjustVolume(false)) {
                        return true;
                    }
                    if (!AppUtils.adjustVolume(-1, state.getActivity().getPlayer())) {
                        return false;
                    }
                    activity.getOverlay().show(volume);
                    break;
                }
                case 26: {
                    if (CastManager.adjustVolume(true)) {
                        return true;
                    }
                    if (!AppUtils.adjustVolume(1, state.getActivity().getPlayer())) {
                        return false;
                    }
                    activity.getOverlay().show(volume);
                    break;
                }
                case 27: {
                    // Cases 27 and 40 reveal the volume or brightness seek bar at full opacity and
                    // give it focus.
                    activity.getOverlay().getSeek_bar_volume().setAlpha(1F);
                    activity.getOverlay().getSeek_bar_volume().setVisibility(View.VISIBLE);
                    activity.getOverlay().getSeek_bar_volume().requestFocus();
                    break;
                }
                case 28: {
                    if (!AppUtils.toggleMute(state.getActivity().getPlayer())) {
                        return false;
                    }
                    activity.getOverlay().show(volume);
                    break;
                }
                case 29: {
                    if (activity.isReady()) {
                        if (AppPrefs.useChannelList()) {
                            ActionHelper.openChannelList(state, null, 6);
                        } else {
                            Channel2 channel = state.getChannel();
                            new PlayerChannelMenu(state, 5, null, channel, 12).show(activity);
                        }
                    }
                    break;
                }
                case 30: {
                    if (state.isArchive()) {
                        PlayerActivity.startStreamWithDefaults(state.getActivity(), 0, null, state.getChannel(), null, 0, 0L, false, 112);
                    } else if (state.getChannel().supportsTimeshift()) {
                        // In archive the channel is started again through startStreamWithDefaults;
                        // otherwise ArchiveTask runs only when the channel supports timeshift.
                        AppState2.execute(AppState2.instance, new ArchiveTask(9, this));
                    }
                    break;
                }
                case 31: {
                    // Cases 31 and 32 switch program forward (true) or back (false), and only on
                    // live playback of a timeshift channel.
                    if (state.isLive() && state.getChannel().supportsTimeshift()) {
                        ActionHelper.switchProgram(state, true);
                    }
                    break;
                }
                case 32: {
                    if (state.isLive() && state.getChannel().supportsTimeshift()) {
                        ActionHelper.switchProgram(state, false);
                    }
                    break;
                }
                case 33: {
                    PlayerDialogs.showDisplayOptions(state);
                    break;
                }
                case 34: {
                    if (activity.isReady()) {
                        activity.switchPanel(false);
                    }
                    break;
                }
                case 35: {
                    if (activity.isReady()) {
                        activity.switchPanel(true);
                    }
                    break;
                }
                case 36: {
                    ActionHelper.showHistory(state);
                    break;
                }
                case 37: {
                    // Cast playback is toggled first; the local player is paused or resumed only
                    // when the cast toggle returns false.
                    if (!CastManager.togglePlayPause()) {
                        if (state.getActivity().getPlayer().isPlaying()) {
                            state.getActivity().getPlayer().pause();
                        } else {
                            state.getActivity().getPlayer().resume();
                        }
                    }
                    break;
                }
                case 38: {
                    // Shows VsDialog only when OverlaySupport is available, and then only for
                    // premium users; case 41 opens it without either check.
                    if (OverlaySupport.isAvailable()) {
                        if (App.instance.isPremium()) {
                            new VsDialog(activity, null, null, null, 26);
                        } else {
                            UiHelper.showMessageNoDuration(UiHelper.instance, state.getActivity(), App.instance.getString(R.string.feature_requires_premium));
                        }
                    }
                    break;
                }
                // Does nothing but still marks user activity below.
                case 39: {
                    break;
                }
                case 40: {
                    activity.getOverlay().getSeek_bar_brightness().setAlpha(1F);
                    activity.getOverlay().getSeek_bar_brightness().setVisibility(View.VISIBLE);
                    activity.getOverlay().getSeek_bar_brightness().requestFocus();
                    break;
                }
                case 41: {
                    new VsDialog(activity, null, null, null, 30);
                    break;
                }
                case 42: {
                    TimeJumpDialog.show(6, null, activity);
                    break;
                }
                case 43: {
                    // Flips the lock. The message appears only when locking, and the marker
                    // follows the new state.
                    state.locked = (state.locked) ? false : true;
                    if (state.locked) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.screen_is_locked));
                    }
                    activity.getOverlay().getMarkerLocked$tv().setVisibility(state.locked ? View.VISIBLE : View.GONE);
                    break;
                }
                case 44: {
                    if (activity.isReady()) {
                        // Picks the first group among the recent channels' groups that differs
                        // from the current channel's group. For example, recent groups News, News,
                        // Sports with current group News give Sports. With no such group it keeps
                        // the current group, or uses favorites when the current group is null.
                        ChannelGroup current = state.getChannel().group;
                        Iterable channels = (Iterable) ChannelRepository.collectChannels(AppState2.channelRepository,
                                (ChannelGroup) ChannelGroups.RECENT.getValue(), false, false, false, false, 62);
                        ArrayList list = new ArrayList<>(IterableUtils.collectionSizeOrDefault(channels, 10));
                        for (Channel2 item : (Iterable<Channel2>) channels) {
                            list.add(item.group);
                        }
                        Object other = null;
                        int size = list.size();
                        for (int index = 0; index < size; index++) {
                            Object candidate = list.get(index);
                            if (!Equality.areEqual((ChannelGroup) candidate, current)) {
                                other = candidate;
                                break;
                            }
                        }
                        ChannelGroup otherGroup = (ChannelGroup) other;
                        if (otherGroup == null) {
                            if (current == null) {
                                current = (ChannelGroup) ChannelGroups.FAVORITES.getValue();
                            }
                        } else {
                            current = otherGroup;
                        }
                        new PlayerChannelMenu(state, 1, current, null, 20).show(activity);
                    }
                    break;
                }
                case 45: {
                    // Favorites are toggled only when the favoritesMode setting is 0 or above. A
                    // channel found in any favorites is removed, otherwise it is added, and the
                    // message names the channel.
                    if (AppSettings.intValue(AppSettings.favoritesMode) >= 0) {
                        if (ChannelCache.anyFavorite(state.getChannel())) {
                            ChannelCache.setFavoriteFlag(state.getChannel(), false);
                            String name = state.getChannel().displayName();
                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                    name + ": " + App.instance.getString(R.string.player_menu_favorite_off_details));
                        } else {
                            ChannelCache.setFavoriteFlag(state.getChannel(), true);
                            String name = state.getChannel().displayName();
                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                    name + ": " + App.instance.getString(R.string.player_menu_favorite_on_details));
                        }
                    }
                    break;
                }
                case 46: {
                    FrameLayout layout = state.getActivity().topLayer;
                    BrightnessOverlay.showBrightnessMenu(state.getActivity(), layout, null);
                    break;
                }
                case 47: {
                    new PlayerController2(state).showPlayerSettings(state);
                    break;
                }
                case 48: {
                    state.getActivity().finish();
                    break;
                }
                case 49: {
                    // Reloads only the first account; with no accounts nothing happens.
                    Account2 account = CollectionUtils.firstOrNull(AccountManager.accounts);
                    if (account != null) {
                        new ProviderReloader(account, null, null, null, null, 60).start(activity);
                    }
                    break;
                }
                case 50: {
                    // The program dialog opens only when a current program exists.
                    EpgProgram program = state.currentProgram(true);
                    if (program != null) {
                        boolean television = DeviceProfiles.useTvInterface();
                        new ProgramDialog(program, program, television).show(activity);
                    }
                    break;
                }
                case 51: {
                    new PlayerController2(state).showInfo();
                    break;
                }
                case 52: {
                    // Display.Mode needs API 23, so older devices do nothing here. Fewer than two
                    // high-refresh modes leave no choice and show a message instead.
                    if (Build.VERSION.SDK_INT >= 23) {
                        List supportedModes = DisplayModeSwitcher.getHighRefreshModes(activity);
                        if (supportedModes.size() < 2) {
                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                    App.instance.getString(R.string.not_supported_by_device));
                        } else {
                            DialogBuilder builder = new DialogBuilder(14,
                                    null, App.instance.getString(R.string.use_fixed_screen_res), false);
                            // Sorted ascending with DisplayModeComparator, then reversed, so the
                            // largest width × height × refresh product is listed first.
                            for (Object item : CollectionUtils.reversed((Iterable) CollectionUtils.sortedWith((Iterable) supportedModes, new DisplayModeComparator<>()))) {
                                Display.Mode mode = (Display.Mode) item;
                                // Builds a label such as 3840×2160, 60.0 fps; the refresh rate is
                                // a float, so it prints with a decimal.
                                String message = mode.getPhysicalWidth() + "\u00d7" + mode.getPhysicalHeight()
                                        + ", " + mode.getRefreshRate() + " fps";
                                DialogBuilder.addItem(builder, message, null, null, false, false, null, null, null, null, null, null, false,
                                        null, null, false, null, null, null, new SwitchAction2(this, mode, 12), 524286);
                            }
                            builder.show(activity);
                        }
                    }
                    break;
                }
                case 53: {
                    Channel2 channel = state.getChannel();
                    ActivityTasks.run(new ActionTask5(channel, null, null, null, activity), activity);
                    break;
                }
                case 54: {
                    ChannelListAdapterSource source = new ChannelListAdapterSource(activity);
                    GroupSelectedCallback callback = new GroupSelectedCallback(5, this);
                    new BrowserDialog(source, null, callback, 2).show(activity);
                    break;
                }
                case 55: {
                    ChannelListAdapter adapter = new ChannelListAdapter(activity, null, 4);
                    GroupSelectedCallback callback = new GroupSelectedCallback(2, this);
                    new GroupSearchDialog(adapter, callback, null, 4).show(activity);
                    break;
                }
                case 56: {
                    DialogBuilder builder = new DialogBuilder(10, null, App.instance.getString(R.string.cfg_video_effect), false);
                    // Adds one item per videoEffects entry, labelled by invoking the entry's
                    // Function0; picking an item hands the entry's key to ClosureTask.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) AppSettings.videoEffects.getValue()).entrySet()) {
                        String key = (String) entry.getKey();
                        DialogBuilder.addItem(builder, (CharSequence) ((Function0) entry.getValue()).invoke(), null, null, false, false, null,
                                null, null, null, null, null, false, null, null, false, null, null, null,
                                new ClosureTask(13, key, this), 524286);
                    }
                    builder.show(activity);
                    break;
                }
                case 57: {
                    TimeJumpDialog.show(14, null, activity);
                    break;
                }
                case 58: {
                    // Falls back to 17 when arg is null, and every call in this class passes null.
                    int digit = arg != null ? arg.intValue() : 17;
                    new NumberInputPanel(digit, state).show();
                    break;
                }
                case 59: {
                    long delay = -1L;
                    // The restart is posted to the main handler rather than run inline, so it
                    // starts after the current key dispatch returns. With delay at -1 it is posted
                    // without delay, and any exception is logged.
                    Runnable restart = new Runnable() {
                        @Override
                        public final void run() {
                            try {
                                PlayerKeyHandler handler = PlayerKeyHandler.this;
                                PlayerActivity activity = handler.activity;
                                PlayerState state = handler.state;
                                PlayerActivity.startStreamWithDefaults(activity, 0, null, state.channel, state.bread, 7, 0L, false, 96);
                            } catch (Exception e) {
                                Clock.logError(e, null);
                            }
                        }
                    };
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(restart);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(restart, delay);
                    }
                    break;
                }
                case 60: {
                    handled: {
                        if (state.isArchive()) {
                            AbstractPlayer player = activity.getPlayer();
                            // No engine of this copy hands the stream to another app, so the
                            // check passes for every AbstractPlayer.
                            if (!(((Object) player) instanceof ExternalPlayer)) {
                                new PlayerController2(state).showCatchupMenu();
                                break handled;
                            }
                        }
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.error_occurred));
                    }
                    break;
                }
                case 61: {
                    long currentTimeMillis = System.currentTimeMillis();
                    Long at = Clock.offset + currentTimeMillis;
                    // Leaves the request in BrowseFragment.pendingAction, stamped with the
                    // offset-adjusted time, then finishes the player; cases 62 and 63 do the same
                    // for the guide and search.
                    BrowseFragment.pendingAction = new Pair3<>(at, new ShowSettingsAction(1));
                    state.activity.finish();
                    break;
                }
                case 62: {
                    long currentTimeMillis = System.currentTimeMillis();
                    Long at = Clock.offset + currentTimeMillis;
                    BrowseFragment.pendingAction = new Pair3<>(at, new ShowGuideAction(3));
                    state.activity.finish();
                    break;
                }
                case 63: {
                    long currentTimeMillis = System.currentTimeMillis();
                    Long at = Clock.offset + currentTimeMillis;
                    BrowseFragment.pendingAction = new Pair3<>(at, new ShowSearchAction(3));
                    state.activity.finish();
                    break;
                }
                case 64: {
                    // Cases 64 and 65 step channels only when the current channel is marked;
                    // otherwise they only mark user activity.
                    if (state.channel.isMarked) {
                        ActionHelper.nextChannel(state, activity);
                    }
                    break;
                }
                case 65: {
                    if (state.channel.isMarked) {
                        ActionHelper.previousChannel(state, activity);
                    }
                    break;
                }
                case 66: {
                    AppState2.execute(AppState2.instance, new ReloadTask(state.activity, 0));
                    break;
                }
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 72:
                case 73: {
                    // Cases 67 to 73 need a ready activity; before that they return true without
                    // marking user activity.
                    if (!activity.isReady()) {
                        return true;
                    }
                    CallbackDispatcher4 callback = new CallbackDispatcher4(7, this);
                    // Dispatches again on the ordinal. The outer case limits it to 67..73, so
                    // default handles only 73.
                    switch (action.ordinal()) {
                        case 67: {
                            // On live playback the channel's recording is toggled; otherwise a
                            // recording starts for the current program.
                            if (state.isLive()) {
                                RecordingMenus.toggleRecording(state.getChannel(), activity);
                            } else {
                                RecordingMenus.startRecording(activity, state.getChannel(), true, PlayerState.currentProgram(state));
                            }
                            break;
                        }
                        case 68: {
                            RecordingMenus.startRecording(activity, state.getChannel(), state.isArchive(), PlayerState.currentProgram(state));
                            break;
                        }
                        case 69: {
                            Channel2 channel = state.getChannel();
                            String reason = ChannelDrm.drmScheme(channel);
                            // A non-null DRM scheme blocks recording, and its problem text is
                            // shown instead.
                            if (reason != null) {
                                UiHelper.showMessageNoDuration(UiHelper.instance, activity, RecordingMenus.getProblemText(reason));
                            } else {
                                MediaTrack2 lookup = ChannelRepository.getCurrentProgram(AppState2.repository, channel, true, 0L, 4);
                                // A placeholder program means there is no guide data to schedule
                                // from.
                                if (lookup.isPlaceholder()) {
                                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.no_teleguide));
                                } else {
                                    // A recording is looked up by the program's start time and the
                                    // channel id. A scheduled one is cancelled, one in any other
                                    // state only has its state shown, and with none a new one is
                                    // scheduled through runIfPremium.
                                    Recording recording = RecordingStore.findByStart(lookup.info.startTime, channel.id);
                                    if (recording != null) {
                                        if (recording.state == Recording.State.SCHEDULED) {
                                            RecordingManager.stopRecording(recording.id);
                                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                                    App.instance.getString(R.string.recording_cancelled) + ": " + recording.title);
                                        } else {
                                            UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                                                    recording.title + ": " + RecordingMenus.getStateText(recording));
                                        }
                                    } else {
                                        RecordingMenus.runIfPremium(new ScheduleRecordingTask(channel, activity), activity);
                                    }
                                }
                            }
                            break;
                        }
                        case 70: {
                            Channel2 channel = state.getChannel();
                            String reason = ChannelDrm.drmScheme(channel);
                            if (reason != null) {
                                UiHelper.showMessageNoDuration(UiHelper.instance, activity, RecordingMenus.getProblemText(reason));
                            } else {
                                RecordingMenus.runIfPremium(new RecordNowTask(activity, channel, 2), activity);
                            }
                            break;
                        }
                        case 71: {
                            RecordingMenus.stopOrShowRecording(activity, state.getChannel(), callback);
                            break;
                        }
                        case 72: {
                            Channel2 channel = state.getChannel();
                            // With no active recordings a message is shown. When none belong to
                            // other channels, the current channel's recording is stopped or shown;
                            // otherwise the user chooses among them.
                            if (RecordingStore.getActiveRecordings().isEmpty()) {
                                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.recording_none_now));
                            } else if (RecordingMenus.getRecordingsExcluding(channel.id).isEmpty()) {
                                RecordingMenus.stopOrShowRecording(activity, channel, callback);
                            } else {
                                RecordingMenus.showRecordingChoices(activity, channel.id, callback);
                            }
                            break;
                        }
                        default: {
                            RecordingListAdapter adapter = new RecordingListAdapter(activity);
                            new BrowserDialog(adapter, null, null, 6).show(activity);
                            break;
                        }
                    }
                    break;
                }
                // Unknown ordinals return false and skip markUserActivity.
                default:
                    return false;
            }
            activity.markUserActivity(showHud != 0);
            return true;
        }
        return false;
    }

    /**
     * Seeks one step per key down. In archive the step grows with the key's repeat count; outside
     * archive, a backward seek on a marked channel jumps to the previous program; in timeshift a
     * smaller step applies; plain live playback is left alone. Steps add up in activity.seekState,
     * stamped with the time of the latest step.
     */
    public final void seek(int repeatCount, boolean forward) {
        HudMode seeking = HudMode.Seeking;
        boolean isAcceptable = state.isArchive();
        // Default step of 2, kept for backward archive seeks held for 15 repeats or more and for
        // timeshift seeks from 15 repeats on.
        int mode = 2;

        if (isAcceptable) {
            // Archive steps are 1 under 15 repeats; after that, forward uses 3 under 40 and 5 from
            // 40, while backward stays 2. For example, a forward repeat of 20 gives 3 and a
            // backward one gives -2.
            if (repeatCount < 15) {
                mode = 1;
            } else if (forward) {
                if (repeatCount < 40) {
                    mode = 3;
                } else {
                    mode = 5;
                }
            }

            SeekSteps playbackInfo = activity.seekState;
            int step = !forward ? -mode : mode;
            long timestamp = System.currentTimeMillis() + Clock.offset;
            // Adds to the pending units, so two quick backward steps of -1 give -2 while the first
            // is still pending; a sum of 0 clears seekState.
            int delta_time_1 = step + (playbackInfo != null ? playbackInfo.units : 0);
            activity.setSeekState(delta_time_1 == 0 ? null : new SeekSteps(delta_time_1, timestamp));
            activity.overlayView.show(seeking);
            return;
        }
        // Reached only outside archive, so a backward seek on a marked channel goes to the
        // previous program instead of seeking, even in timeshift; forward still seeks.
        if (!forward && state.channel.isMarked) {
            ActionHelper.switchProgram(state, false);
            return;
        }
        // Timeshift uses 1 under 15 repeats and 2 after, in both directions.
        if (state.isTimeshift()) {
            if (repeatCount < 15) {
                mode = 1;
            }
            SeekSteps playbackInfo = activity.seekState;
            int step = !forward ? -mode : mode;
            long timestamp = System.currentTimeMillis() + Clock.offset;
            int delta_time = step + (playbackInfo != null ? playbackInfo.units : 0);
            activity.setSeekState(delta_time == 0 ? null : new SeekSteps(delta_time, timestamp));
            activity.overlayView.show(seeking);
        }
    }

    /**
     * A video effect picked in the effect list (case 56; its items are ClosureTask 13, which hands
     * the effect's key to handler.target.onInput, a receiver not in this copy). Inferred: the key
     * becomes the screen effect setting the player reads at start, and the overlay shows it.
     */
    public final void onInput(String text) {
        Prefs.screenEffect.set(text);
        this.activity.setEffectOverlay(text);
    }
}
