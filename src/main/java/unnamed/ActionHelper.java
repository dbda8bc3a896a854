package unnamed;

import android.app.Activity;
import android.view.KeyEvent;

import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Player actions called from keys, menus and lists: the command a key stands for, switching
 * channel or programme, and starting playback of a channel. guideSemaphore lets one guide build
 * run at a time; lock and semaphore are the same permit under the names callers read.
 */
public final class ActionHelper {
    public static final Semaphore guideSemaphore = new Semaphore(1);
    public static final Semaphore lock = guideSemaphore;
    public static final Semaphore semaphore = guideSemaphore;

    private ActionHelper() {
    }

    /** The command a key stands for in the player: the left/right settings, else the media key's own meaning. */
    public static KeyCode actionForKey(int keyCode, PlayerState state) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return AppSettings.leftKeyAction.value();
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return AppSettings.rightKeyAction.value();
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                return KeyCode.PLAY_PAUSE;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                return KeyCode.STOP;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                return KeyCode.NEXT;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                return KeyCode.PREVIOUS;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD:
                return KeyCode.REWIND;
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            case KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD:
                return KeyCode.FAST_FORWARD;
            case KeyEvent.KEYCODE_MENU:
                return KeyCode.MENU;
            case KeyEvent.KEYCODE_GUIDE:
                return KeyCode.SHOW_GUIDE;
            case KeyEvent.KEYCODE_INFO:
                return KeyCode.TOGGLE_HUD;
            default:
                return KeyCode.NONE;
        }
    }

    public static KeyCode resolve(int keyCode, PlayerState state) {
        return actionForKey(keyCode, state);
    }

    public static void nextChannel(PlayerState state, PlayerActivity activity) {
        activity.switchChannel(true);
    }

    public static void previousChannel(PlayerState state, PlayerActivity activity) {
        activity.switchChannel(false);
    }

    /** Plays the programme after (next) or before the one playing now, from the archive. */
    public static void switchProgram(PlayerState state, boolean next) {
        EpgProgram current = state.currentProgram(false);
        Channel2 channel = state.channel;
        if (current == null || channel == null) {
            return;
        }
        long now = System.currentTimeMillis() + Clock.offset;
        long time = next ? current.endTime : current.startTime - 1;
        if (time > now) {
            // Nothing after it has aired yet: the current one from its start.
            time = current.startTime;
        }
        MediaTrack2 target = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, now - time, 0);
        state.activity.startChannel(channel, target, state.bread, 0L, true, false);
    }

    /** Goes back to the channel played before this one. */
    public static void showHistory(PlayerState state) {
        Pair3<Channel2, Bread> last = state.lastChannel;
        if (last != null) {
            PlayerActivity.startStreamWithDefaults(state.activity, 0, null, last.first, last.second, 3, 0L, false, 0);
        }
    }

    /**
     * Opens the side channel list over the player (its playerController.channelPanel, made the
     * first time) on group, or on the group the playing channel was opened from when group is null.
     */
    public static void openChannelList(PlayerState state, ChannelGroup group, int defaults) {
        PlayerActivity activity = state.activity;
        OrientationController controller = activity.playerController;
        ChannelPanel panel = controller.channelPanel;
        if (panel == null) {
            panel = new ChannelPanel(activity);
            controller.channelPanel = panel;
        }
        panel.group = group;
        panel.refresh();
        panel.show();
    }

    /** Opens the player on channel, live, from any screen. */
    public static void launch(Activity activity, Channel2 channel, Object favorite) {
        ChannelGroup group = channel.group;
        new PlayerLaunchTask2(activity, 0, channel, null, new Bread(group != null ? group.id : null, channel.id), 0L, 3, null, false).run();
    }

    /**
     * The channel a queued launch resolved, handed to onChannel, which plays it on the player screen
     * that asked (PlaybackTimerTask's queue: LambdaDispatcher2 kind 10), instead of opening the
     * player again.
     */
    public static void launch(Activity activity, Channel2 channel, Object favorite, kotlin.jvm.functions.Function1 onChannel) {
        onChannel.invoke(channel);
    }

    /** As launch; then runs onStarted. */
    public static void launch(Activity activity, Channel2 channel, Object favorite, Function0 onStarted) {
        launch(activity, channel, favorite);
        if (onStarted != null) {
            onStarted.invoke();
        }
    }

    public static void perform(Activity activity, Channel2 channel, Object favorite) {
        launch(activity, channel, favorite);
    }

    public static void playLive(Activity activity, Channel2 channel, Object source) {
        launch(activity, channel, source);
    }

    /** Opens the player on programme of channel, from the archive. */
    public static void playProgram(Activity activity, Channel2 channel, MediaTrack2 programme, Object source) {
        ChannelGroup group = channel.group;
        new PlayerLaunchTask2(activity, 1, channel, programme, new Bread(group != null ? group.id : null, channel.id), 0L, 3, null, false).run();
    }

    /** Starts the stream the player holds again, at the same place; reusePlayer keeps the player instance. */
    public static void refresh(PlayerState state, boolean reusePlayer) {
        if (state.channel != null) {
            state.activity.startStream(state.mode, state.archive, state.channel, state.bread, state.flags, state.offset, reusePlayer);
        }
    }

    public static void sync(PlayerState state, boolean reusePlayer) {
        refresh(state, reusePlayer);
    }

    public static void run(PlayerState state, boolean reusePlayer) {
        refresh(state, reusePlayer);
    }

    public static void handle(PlayerState state, Object host) {
        refresh(state, true);
    }

    public static void launch(PlayerState state, PlayerActivity activity) {
        refresh(state, false);
    }

    /**
     * The placeholder for a time the guide has no programme for: the whole-hour slot holding
     * time, in seconds, as ChannelRepository.getCurrentProgram makes it.
     */
    public static MediaTrack2 createTrack(long time, Channel2 channel) {
        long slot = StringUtils2.hours(1);
        long slotSeconds = slot / 1000L;
        long start = time / slot;
        MediaTrack2 entry = new MediaTrack2((int) (start * slotSeconds), " ", (int) ((start + 1L) * slotSeconds), channel.id);
        entry.state = 6;
        return entry;
    }

    public static MediaTrack2 find(long time, Channel2 channel) {
        return createTrack(time, channel);
    }

    /** count empty slots. */
    public static Object[] createSlots(int count) {
        return new Object[count];
    }

    public static Object[] getItems(int count) {
        return createSlots(count);
    }
}
