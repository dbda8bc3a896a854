package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.PanelPrefs;

/** The live player: values its code sets under one name and reads under the same one. */
@RunWith(RobolectricTestRunner.class)
public class PlayerRulesTest {

    private static PlayerState session() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).get();
        Channel2 channel = new Channel2();
        channel.setName("news1", "News One");
        return new PlayerState(channel, activity);
    }

    /** The retries PlaybackErrorHandler counts are the ones the retry budget (PlayerActivity.onPlaybackError) checks. */
    @Test
    public void retriesCountTowardsTheBudget() {
        PlayerState state = session();
        PlaybackErrorHandler handler = new PlaybackErrorHandler(state);
        handler.updateCounter(null);
        handler.updateCounter(null);
        assertEquals(2, state.activity.channelSwitchCount);
    }

    /** The sleep time picked for the screen (SwitchAction2 14) is the limit the auto-stop (PlaybackTimerTask) reads. */
    @Test
    public void sleepTimerSetsTheLiveLimit() {
        PlayerState state = session();
        new SwitchAction2(state, 30, 14).invoke();
        assertEquals(Integer.valueOf(30), state.liveLimit);
    }

    /** A long press on a panel button (PopupHelper.show) puts the ticked command into the row and runs the close action. */
    @Test
    public void panelPopupPutsACommandInTheRow() {
        PlayerState state = session();
        PanelPrefs.items.set("");
        boolean[] closed = {false};
        PopupHelper.show(state, () -> {
            closed[0] = true;
            return null;
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, PanelItems.ALL.indexOf(KeyCode.MENU), 0);
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Collections.singletonList(KeyCode.MENU), PanelItems.visibleItems(state));
        assertTrue(closed[0]);
    }

    /** With the default settings the live auto-stop (PlaybackTimerTask) leaves a stream that plays for two minutes alone. */
    @Test
    public void defaultAutoStopLetsTheStreamPlay() {
        PlayerState state = session();
        PlayerActivity activity = state.activity;
        activity.playerState = state;
        activity.playbackStartTime = System.currentTimeMillis() + Clock.offset - 2 * 60000L;
        try {
            new PlaybackTimerTask(activity).checkStreamTimeout();
        } catch (NullPointerException viewsNotBuilt) {
            // past the stop check the task updates the HUD and stats, whose views are not built here
        }
        assertFalse(activity.isFinishing());
    }

    /** A seek of steps (the HUD's pending seek, TimeoutUtils) moves by the seek step: three steps are 30 s with the default step. */
    @Test
    public void seekStepsMoveTheStream() {
        assertEquals(30000L, TimeoutUtils.computeTimeoutMillis(new SeekSteps(3, 0L)));
    }

    /** Releasing the seek bar in timeshift (CallbackTask3 6) goes to the chosen point of the live window. */
    @Test
    public void seekBarReleaseInTimeshiftGoesToThePoint() {
        PlayerState state = session();
        PlayerActivity activity = state.activity;
        activity.playerState = state;
        state.offset = 60000L; // behind the live edge
        state.liveWindow = new LiveWindow(600000L);
        long[] seeked = {-1L};
        activity.player = new AbstractPlayer(state, null, null) {
            @Override public void openUrl(String url) { }
            @Override public boolean reuseFor(PlayerState playerState) { return false; }
            @Override public void seekTo(long position) { seeked[0] = position; }
            @Override public void selectTrack(int type, int index) { }
            @Override public java.util.List<TrackInfoItem> getTracks(int type) { return null; }
            @Override public PlayStatus getState() { return null; }
            @Override public long getPosition() { return 0L; }
            @Override public int getBufferedPercent() { return 0; }
            @Override public double getFrameRate() { return 0; }
            @Override public StreamFormatInfo getStreamInfo() { return null; }
            @Override public boolean hasPlayer() { return true; }
            @Override public void toggleMute() { }
            @Override public void resetVolume() { }
            @Override public void release() { }
        };
        activity.overlayView = new studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView(activity, null);
        activity.overlayView.hudInfo = new studio.daldefen.ottnavigator.ui.views.HudInfoView(activity);
        studio.daldefen.ottnavigator.ui.views.PlayerHud hud = new studio.daldefen.ottnavigator.ui.views.PlayerHud(activity, null);
        hud.playerState = state;
        hud.activity = activity;
        new CallbackTask3(new studio.daldefen.ottnavigator.ui.views.VodSeekBar(activity), hud, 6).invoke(0.25f);
        assertEquals(150000L, seeked[0]);
    }

    /** Display modes are ranked by refreshRateDistance: a mode at a whole multiple of the content's rate is exact. */
    @Test
    public void wholeMultipleRefreshRatesAreExact() {
        assertEquals(0f, DisplayModeSwitcher.refreshRateDistance(72f, 24.0), 0.001f);
        assertEquals(0f, DisplayModeSwitcher.refreshRateDistance(24f, 96.0), 0.001f);
        assertEquals(6f, DisplayModeSwitcher.refreshRateDistance(60f, 24.0), 0.001f);
    }

    /** The stream info of the system player (SafeVideoPlayer) gives the frames played per second of play, not the frames played. */
    @Test
    public void systemPlayerFrameRateIsTheRate() {
        PlayerState state = session();
        state.activity.setContentView(studio.daldefen.ottnavigator.R.layout.player_screen);
        SafeVideoPlayer player = new SafeVideoPlayer(state);
        player.mediaPlayer = new android.media.MediaPlayer() {
            @Override public android.os.PersistableBundle getMetrics() {
                android.os.PersistableBundle metrics = new android.os.PersistableBundle();
                metrics.putLong("android.media.mediaplayer.frames", 1500L);
                metrics.putLong("android.media.mediaplayer.playingMs", 60000L);
                return metrics;
            }
        };
        assertEquals(25.0, player.getFrameRate(), 0.001);
    }

    /** The panel row's fit (TaskRunnable7 6) keeps the tagged buttons that fit beside the fixed ones and hides the rest. */
    @Test
    public void panelRowHidesTheButtonsThatDoNotFit() {
        PlayerState state = session();
        PlayerPanelMenu menu = new PlayerPanelMenu(state);
        menu.row = new android.widget.LinearLayout(state.activity);
        for (Object tag : new Object[] {KeyCode.STOP, KeyCode.MENU, null}) {
            android.view.View button = new android.view.View(state.activity);
            button.setTag(tag);
            menu.row.addView(button, new android.widget.LinearLayout.LayoutParams(100, 10));
        }
        menu.row.measure(android.view.View.MeasureSpec.makeMeasureSpec(250, android.view.View.MeasureSpec.EXACTLY), 10);
        menu.row.layout(0, 0, 250, 10);
        new TaskRunnable7(6, menu).run();
        assertEquals(java.util.Collections.singletonList(KeyCode.STOP), menu.items);
        assertEquals(android.view.View.GONE, menu.row.getChildAt(1).getVisibility());
    }

    /** The watched-programme history (ArgTask 6, newest first) keeps the new entry and the nine newest before it. */
    @Test
    public void historyDropsTheOldestEntry() {
        java.util.ArrayList<TrackedEntry> history = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) {
            history.add(new TrackedEntry(new EpgProgram(0L, 0L, "ch" + i), 0L));
        }
        RequestCancelHelper.pending = history;
        new ArgTask(new MediaTrack2(0, null, 1, "new"), 5L, 6).invoke();
        assertEquals("new", RequestCancelHelper.pending.get(0).item.separator);
        assertEquals("ch8", RequestCancelHelper.pending.get(9).item.separator);
    }

    /** The system player sends a stream address's credentials as one Basic header line, without Base64 line breaks. */
    @Test
    public void systemPlayerAuthorizationHasNoNewline() throws Exception {
        PlayerState state = session();
        state.activity.setContentView(studio.daldefen.ottnavigator.R.layout.player_screen);
        SafeVideoPlayer player = new SafeVideoPlayer(state);
        player.openUrl("http://user:secret@127.0.0.1/live.ts");
        java.util.Map<String, String> headers = org.robolectric.util.ReflectionHelpers.getField(player.videoView, "mHeaders");
        assertEquals("Basic dXNlcjpzZWNyZXQ=", headers.get("Authorization"));
    }

    /** A drag on the volume bar (VerticalSeekBar) sets the progress from its height and tells the listener. */
    @Test
    public void verticalBarFollowsTheDragUpwards() {
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class).get();
        studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar bar = new studio.daldefen.ottnavigator.ui.widget.VerticalSeekBar(activity, null);
        bar.setPadding(0, 0, 0, 0);
        bar.setMax(100);
        int[] told = {-1};
        bar.setListener(progress -> told[0] = progress);
        bar.layout(0, 0, 40, 400);
        bar.onTouchEvent(android.view.MotionEvent.obtain(0L, 0L, android.view.MotionEvent.ACTION_DOWN, 20f, 100f, 0));
        assertEquals(75, bar.getProgress());
        assertEquals(75, told[0]);
    }
}
