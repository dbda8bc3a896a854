/*
 * Runnable whose two constructors fix a kind tag, and run switches on it. Kind 0 acts only when
 * the fragment is ready, has a view and the wanted expanded state differs from the current one. It
 * then notes which item class holds focus, switches the state and rebuilds the buttons. It drops
 * the selection if that class is gone, refreshes the fragment, and may post a RecordingSyncTask to
 * the main handler after 100 ms. Kind 1 hands the flag, listener and ad, in that order, to
 * AppLovinCaseBridge.call.
 */
package unnamed;

import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;

import unnamed.AppData;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

/**
 * Either refreshes the launcher buttons of a browse fragment (kind 0)
 * or forwards an ad-view callback to AppLovin (kind 1).
 */
public final class DeferredActionRunnable implements Runnable {
    /**
     * Set to 0 by the fragment constructor and 1 by the ad constructor; any value but 0 takes the
     * default branch in run.
     */
    public final int kind;
    /**
     * Holds the BrowseFragment for kind 0 and the MaxAdViewAdListener for kind 1; second holds the
     * LauncherButtons or the MaxAd.
     */
    public final Object first;
    public final Object second;
    /**
     * For kind 0 this is the wanted expanded state; for kind 1 it is passed through unchanged.
     */
    public final boolean flag;

    public DeferredActionRunnable(BrowseFragment browseFragment, LauncherButtons launcherButtons, boolean flag) {
        this.kind = 0;
        this.first = browseFragment;
        this.second = launcherButtons;
        this.flag = flag;
    }

    public DeferredActionRunnable(boolean flag, MaxAdViewAdListener maxAdViewAdListener, MaxAd maxAd) {
        this.kind = 1;
        this.flag = flag;
        this.first = maxAdViewAdListener;
        this.second = maxAd;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        boolean flag = this.flag;
        switch (kind) {
            case 0: {
                BrowseFragment fragment = (BrowseFragment) first;
                LauncherButtons buttons = (LauncherButtons) second;
                // If flag already equals buttons.expanded, nothing is done, so posting the same
                // state twice is a no-op.
                if (fragment.isReady() && fragment.getView() != null && flag != buttons.expanded) {
                    Iterator iterator = ((Iterable) buttons.entries).iterator();
                    Class focusedClass;
                    Object entry;
                    // Find the entry whose view currently holds the focus.
                    do {
                        boolean hasNext = iterator.hasNext();
                        // Reset on each pass, so if no entry holds focus the loop exits with
                        // focusedClass and entry both null.
                        focusedClass = null;
                        if (!hasNext) {
                            entry = null;
                            break;
                        }
                        entry = iterator.next();
                    } while (!((LauncherButtons.LauncherView) ((Pair3) entry).first).getHolder().hasFocus());
                    Pair3 focused = (Pair3) entry;
                    if (focused != null) {
                        LauncherItem item = (LauncherItem) focused.second;
                        if (item != null) {
                            // Only the class is kept, because after the rebuild below the
                            // selection is checked by class through containsClass.
                            focusedClass = item.getClass();
                        }
                    }
                    // The new state is stored before refresh and updateLayout run.
                    buttons.expanded = flag;
                    buttons.refresh();
                    buttons.updateLayout();
                    // With no focused entry, focusedClass stays null and the selection is left
                    // alone.
                    if (focusedClass != null && !buttons.containsClass(focusedClass)) {
                        buttons.clearSelection();
                    }
                    Logger5 logger = MainActivity.enabledFlag;
                    fragment.refreshContent();
                    if (AppEnv.recordingsEnabled) {
                        List recordings = studio.daldefen.ottnavigator.recording.RecordingStore.getRecordings();
                        // A null recordings list skips the sync; the fragment has already been
                        // refreshed above.
                        if (recordings != null) {
                            Logger5 handlerRef = Clock.mainHandler;
                            // The delay is 100 ms, so the postDelayed branch is taken; post is
                            // used only for a delay of zero or less.
                            long longValue = Integer.valueOf(100).longValue();
                            ViewOwner owner = fragment.getOwner();
                            // The owner is held through a WeakReference, so the pending task does
                            // not keep it reachable.
                            WeakReference reference = new WeakReference<>(owner);
                            RecordingSyncTask task = new RecordingSyncTask(reference, fragment, recordings);
                            if (longValue <= 0L) {
                                ((Handler) Clock.mainHandler.getValue()).post(task);
                                return;
                            }
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, longValue);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default:
                // The flag, listener and ad are passed in that order, together with a class-name
                // string and a method-name string.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "L", flag, first, second);
                return;
        }
    }
}
