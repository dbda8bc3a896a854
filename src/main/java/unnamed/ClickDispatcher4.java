/*
 * One click listener serves several screens: kind selects how target and argument are cast and
 * which action runs. A kind that does not match the stored object types fails with
 * ClassCastException on click. Kind 0 closes a bottom-sheet dialog and posts the chosen entry's
 * action to the main handler. Kinds 1 to 4 forward the channel, callback or group to the target.
 * Any other kind opens a VOD node.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.text.DecimalFormat;

import studio.daldefen.ottnavigator.ui.views.GroupListView;

public final class ClickDispatcher4 implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object argument;
    public ClickDispatcher4(Object self, Object arg, int i) {
        this.kind = i;
        this.target = self;
        this.argument = arg;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Object target__ = target;
        final Object argument__ = argument;
        switch (i) {
            case 0: {
                final DialogBuilder dialogBuilder = (DialogBuilder) target__;
                SheetItem entry = (SheetItem) argument__;
                // The dialog is dismissed before the action is queued, so the action runs on a
                // later main-loop turn, after the dialog is gone.
                dialogBuilder.dismiss();
                Logger5 logger5 = Clock.mainHandler;
                // A non-positive delay posts right away
                long longValue = Integer.valueOf(-1).longValue();
                SheetActionRunnable postedTask = new SheetActionRunnable(dialogBuilder, entry.clickAction);
                if (longValue <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(postedTask);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(postedTask, longValue);
                }
                return;
            }
            case 1:
                GuideDialog guideDialog = (GuideDialog) target__;
                Channel2 channel = (Channel2) argument__;
                // The channel is passed with null as the second argument.
                guideDialog.onProgramTapped(channel, null);
                return;
            case 2:
                ChannelListAdapterSource listAdapter = (ChannelListAdapterSource) target__;
                Channel2 channel2 = (Channel2) argument__;
                listAdapter.onItemClick.invoke(channel2);
                return;
            case 3: {
                PlayerPanelMenu playerPanelMenu = (PlayerPanelMenu) target__;
                Function0 callback = (Function0) argument__;
                Logger5 logger5 = Clock.mainHandler;
                // The touch time uses the wall clock plus Clock.offset, and it is stored before
                // the callback runs, so the callback already sees the updated lastTouch.
                playerPanelMenu.lastTouch = System.currentTimeMillis() + Clock.offset;
                callback.invoke();
                return;
            }
            case 4:
                GroupListView groupListView = (GroupListView) target__;
                GroupItem groupItem = (GroupItem) argument__;
                groupListView.selectGroup(groupItem);
                return;
            default:
                VodScreen vodScreen = (VodScreen) target__;
                ChapterNode chapterNode = (ChapterNode) argument__;
                // If opening the node as an item returns false, the node is opened as a category
                // in its place.
                if (!VodItemOpener.open$default(vodScreen.getActivity(), chapterNode, vodScreen.currentCategory, false, null, 0, new VodScreenTask(1, vodScreen), 248)) {
                    VodScreen.openCategoryDefault(vodScreen, chapterNode, null, 6);
                    return;
                }
                return;
        }
    }
}
