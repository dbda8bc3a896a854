/*
 * Key listener with two behaviours chosen by kind. Kind 0 moves an ActivityOpener's taskId by
 * steps on D-pad key releases and opens the activity when a confirm key is held. Any other kind
 * drives a catalog screen's category list: a held confirm key or Menu opens the selected category,
 * and Search opens the filter dialog.
 */
package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;
import java.util.Set;
import kotlin.Pair;

public final class KeyEventHandler2 implements View.OnKeyListener {
    public final int kind;
    public final Object owner;
    public final Object context;

    public KeyEventHandler2(Object owner, Object context, int i) {
        this.kind = i;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // z is never changed, so the Menu and Search branches return true.
        boolean z = true;
        switch (this.kind) {
            case 0:
                ActivityOpener opener = (ActivityOpener) this.owner;
                Activity activity = (Activity) this.context;
                // Action 1 is KeyEvent.ACTION_UP; up events that are still tracking, and all down
                // events, return false.
                if (keyEvent.getAction() == 1 && !keyEvent.isTracking()) {
                    // An up event with repeat count 1 opens the activity only for a confirm key;
                    // any other repeated release is left unhandled.
                    if (keyEvent.getRepeatCount() > 0) {
                        if (keyEvent.getRepeatCount() == 1 && KeyCodeSets.confirmKeys.contains(Integer.valueOf(keyCode))) {
                            opener.open(activity);
                            return true;
                        }
                        return false;
                    }
                    // 19 to 22 are DPAD_UP, DOWN, LEFT and RIGHT: up adds verticalStep, down
                    // subtracts it, left and right subtract and add horizontalStep, and apply()
                    // follows each change. E.g. taskId 10 with horizontalStep 1 becomes 11 on
                    // RIGHT.
                    switch (keyCode) {
                        case 19:
                            opener.taskId = opener.verticalStep + opener.taskId;
                            opener.apply();
                            return true;
                        case 20:
                            opener.taskId -= opener.verticalStep;
                            opener.apply();
                            return true;
                        case 21:
                            opener.taskId -= opener.horizontalStep;
                            opener.apply();
                            return true;
                        case 22:
                            opener.taskId += opener.horizontalStep;
                            opener.apply();
                            return true;
                    }
                }
                return false;
            default:
                DpadListController<VodCategory> list = ((SortableCatalogScreen.CatalogViews) this.owner).categoryList;
                SortableCatalogScreen screen = (SortableCatalogScreen) this.context;
                // Action 0 is ACTION_DOWN; up events fall through and return false.
                if (keyEvent.getAction() == 0) {
                    Set<Integer> keys = KeyCodeSets.confirmKeys;
                    // The first repeat of a held confirm key opens the selected category once, and
                    // the event is consumed even when nothing is selected.
                    if (keys.contains(Integer.valueOf(keyCode)) && keyEvent.getRepeatCount() == 1) {
                        VodCategory holder = (VodCategory) list.getSelectedItem();
                        if (holder != null) {
                            List<Pair<String, Integer>> sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                            screen.openCategory(holder);
                        }
                        return true;
                    } else if (keys.contains(Integer.valueOf(keyCode)) && keyEvent.getRepeatCount() > 1) {
                        return true;
                    } else {
                        if (keys.contains(Integer.valueOf(keyCode))) {
                            // A fresh confirm press starts tracking and then returns false, so the
                            // normal press handling still runs.
                            keyEvent.startTracking();
                        } else {
                            // 82 is KEYCODE_MENU and 84 is KEYCODE_SEARCH; any other key is left
                            // unhandled.
                            if (keyCode == 82) {
                                VodCategory holder = (VodCategory) list.getSelectedItem();
                                if (holder != null) {
                                    List<Pair<String, Integer>> sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                                    screen.openCategory(holder);
                                }
                                return z;
                            } else if (keyCode == 84) {
                                SortableCatalogScreen.openFilterDialog(screen);
                                return z;
                            } else {
                                return false;
                            }
                        }
                    }
                }
                return false;
        }
    }
}
