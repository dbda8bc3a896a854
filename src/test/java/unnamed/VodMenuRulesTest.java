package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The VOD item menu's "clear list" (ChannelUiUtil row 19) asks first (SwitchAction2 26); its yes
 * (ActionTask2 11) empties the played history of the content tree and runs the menu's refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class VodMenuRulesTest {

    @Test
    public void clearListYesEmptiesThePlayedHistoryAndRefreshes() {
        TreeIndex tree = AppState2.controller;
        tree.history.add("m1");
        tree.history.add("m2");
        List<String> refreshed = new ArrayList<>();
        UiCallback menu = new UiCallback(null, null, ContainerType.Catalog, () -> {
            refreshed.add("refresh");
            return Unit.INSTANCE;
        }, null);
        new ActionTask2(11, menu).invoke(); // the yes item SwitchAction2 26 builds
        assertTrue(tree.history.isEmpty());
        assertEquals(1, refreshed.size());
    }

    /** The item overlay's latest lookup (DeferredRefresh) is shown even when it found nothing. */
    @Test
    public void emptyLatestLookupClearsTheOverlayList() {
        studio.daldefen.ottnavigator.VodPlayActivity activity = org.robolectric.Robolectric.buildActivity(studio.daldefen.ottnavigator.VodPlayActivity.class).get();
        ItemController controller = new ItemController(activity, new android.widget.FrameLayout(activity), new studio.daldefen.ottnavigator.PlaybackActions(activity.uiManager), null);
        ArrayList<Object> shown = new ArrayList<>();
        shown.add(new ChapterNode(new TreeIndex().root, EntryKind.Show));
        new DeferredRefresh(null, controller.currentGeneration, controller, shown).run();
        assertEquals(1, controller.items.size());
        new DeferredRefresh(null, controller.currentGeneration, controller, new ArrayList<>()).run();
        assertTrue(controller.items.isEmpty());
    }
}
