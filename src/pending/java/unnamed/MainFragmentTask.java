package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g$a;

import java.util.Iterator;

import studio.daldefen.ottnavigator.MainFragment;
import studio.daldefen.ottnavigator.MainFragment$FocusState;
import studio.daldefen.ottnavigator.MainFragment$ScreenState;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

/**
 * Mode 0 rebuilds the fragment by removing and re-adding it. Any other mode only refreshes the
 * radio bar.
 */
public final class MainFragmentTask implements Runnable {

    public final int mode;
    public final MainFragment owner;

    public MainFragmentTask(MainFragment mainFragment, int i) {
        this.mode = i;
        this.owner = mainFragment;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        MainFragment fragment = this.owner;
        switch (mode) {
            case 0:
                // Cleared before the early returns, so a later rebuild can still be scheduled.
                fragment.rebuildPending = false;
                MainFragment$ScreenState screenState = fragment.currentScreenState();
                if (!fragment.O() || fragment.I == null || Equality.areEqual(screenState, fragment.lastScreenState)) {
                    return;
                }
                FragmentManager manager = fragment.u;
                if (manager != null && (manager.H || manager.I)) {
                    return;
                }
                Logger5 logger = Clock.log;
                // class of the launcher item that currently has focus
                Class focusedClass;
                // Finds the first launcher button whose holder has focus. The result is null if no
                // button has focus or the buttons were never initialized.
                if (fragment.launcherButtons.isInitialized()) {
                    Iterator iterator = ((Iterable) ((LauncherButtons) fragment.launcherButtons.getValue()).buttons).iterator();
                    Object entry;
                    do {
                        if (!iterator.hasNext()) {
                            entry = null;
                            break;
                        }
                        entry = iterator.next();
                    } while (!((LauncherButtons.LauncherView) ((Trio) entry).second).getHolder().hasFocus());
                    Trio focused = (Trio) entry;
                    LauncherItem item = focused != null ? (LauncherItem) focused.third : null;
                    focusedClass = item != null ? item.getClass() : null;
                } else {
                    focusedClass = null;
                }
                // Focus is captured before the remove transaction runs.
                fragment.savedFocus = new MainFragment$FocusState(
                        fragment.header.panel.getVisibility() == View.VISIBLE,
                        focusedClass,
                        fragment.channelList.listView.hasFocus());
                // rebuilding and savedFocus are set only while the two transactions run. The
                // finally block clears them on success and on failure.
                fragment.rebuilding = true;
                try {
                    androidx.fragment.app.a removeTransaction = new androidx.fragment.app.a(fragment.J());
                    removeTransaction.g(fragment);
                    if (removeTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    // The remove transaction is committed before the add transaction is built.
                    removeTransaction.q.A(removeTransaction, true);
                    FragmentManager addManager = fragment.J();
                    androidx.fragment.app.a addTransaction = new androidx.fragment.app.a(addManager);
                    addTransaction.b(new g$a(7, fragment));
                    if (addTransaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    addTransaction.q.A(addTransaction, true);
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
                RadioBarController controller = fragment.radioBar;
                if (controller != null) {
                    controller.refresh();
                }
                return;
        }
    }
}
