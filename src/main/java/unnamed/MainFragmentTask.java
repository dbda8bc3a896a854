/*
 * Runnable posted for a BrowseFragment. Mode 0 rebuilds only when the screen state differs from
 * lastScreenState, the fragment is added with a view, and its fragment manager is neither
 * state-saved nor destroyed. Before the rebuild it records the top-bar visibility, the focused
 * launcher item's class and the list focus into savedFocus, and sets rebuilding. Both are cleared
 * afterwards, whether the transactions succeed or fail.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.Iterator;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

/**
 * Mode 0 rebuilds the fragment by detaching and re-attaching it. Any other mode only refreshes the
 * radio bar.
 */
public final class MainFragmentTask implements Runnable {

    /**
     * 0 selects the rebuild; any other value selects the radio-bar refresh.
     */
    public final int mode;
    public final BrowseFragment owner;

    public MainFragmentTask(BrowseFragment mainFragment, int i) {
        this.mode = i;
        this.owner = mainFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        BrowseFragment fragment = this.owner;
        switch (mode) {
            case 0:
                // Cleared before any early return, so it is false after every mode-0 run.
                fragment.rebuildPending = false;
                BrowseFragment.ScreenState screenState = fragment.currentScreenState();
                if (!fragment.isAdded() || fragment.getView() == null || Equality.areEqual(screenState, fragment.lastScreenState)) {
                    return;
                }
                FragmentManager manager = fragment.getParentFragmentManager();
                // A state-saved or destroyed manager stops the rebuild before any transaction.
                if (manager.isStateSaved() || manager.isDestroyed()) {
                    return;
                }
                Logger5 logger = Clock.log;
                // class of the launcher item that currently has focus
                Class focusedClass;
                // Launcher entries are read only when launcherButtons reports it is initialized.
                if (fragment.launcherButtons.isInitialized()) {
                    // Finds the first entry whose view holder has focus; when none has focus,
                    // entry ends as null and focusedClass is null.
                    Iterator iterator = ((Iterable) ((LauncherButtons) fragment.launcherButtons.getValue()).entries).iterator();
                    Object entry;
                    do {
                        if (!iterator.hasNext()) {
                            entry = null;
                            break;
                        }
                        entry = iterator.next();
                    } while (!((LauncherButtons.LauncherView) ((Pair3) entry).first).getHolder().hasFocus());
                    Pair3 focused = (Pair3) entry;
                    LauncherItem item = focused != null ? (LauncherItem) focused.second : null;
                    focusedClass = item != null ? item.getClass() : null;
                } else {
                    focusedClass = null;
                }
                // savedFocus is non-null only while the detach and attach run, because the finally
                // block clears it.
                fragment.savedFocus = new BrowseFragment.FocusState(
                        fragment.views.topBar != null && fragment.views.topBar.getVisibility() == View.VISIBLE,
                        focusedClass,
                        fragment.listController != null && fragment.listController.recyclerView.hasFocus());
                fragment.rebuilding = true;
                try {
                    // The detach is committed before the attach transaction is built.
                    fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNowAllowingStateLoss();
                    fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNowAllowingStateLoss();
                    return;
                } catch (Exception t) {
                    Logger5 logger2 = Clock.log;
                    Clock.report(t, null);
                    return;
                } finally {
                    fragment.rebuilding = false;
                    fragment.savedFocus = null;
                }
            default:
                // Does nothing when the radio bar is null.
                RadioBarController controller = fragment.radioBar;
                if (controller != null) {
                    controller.refresh();
                }
                return;
        }
    }
}
