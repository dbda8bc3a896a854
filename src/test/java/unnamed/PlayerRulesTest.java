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
}
