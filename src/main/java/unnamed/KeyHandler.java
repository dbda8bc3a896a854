/*
 * A key listener whose kind picks its behaviour. Kinds 0 and 1 pass every key to the
 * VodLibraryFragment's tab handler, and any other kind drives a catalog tile list. For the
 * catalog, only uncanceled key-down events are acted on. A held confirm key or the menu key runs
 * an item action on the focused tile, the search key opens the filter dialog, and digit keys are
 * swallowed. Other keys return false for the view's default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;

import java.util.List;
import java.util.Set;

public final class KeyHandler implements View.OnKeyListener {
  public final int kind;
  public final Object target;

  public KeyHandler(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final boolean onKey(View v, int keyCode, KeyEvent event) {
    int kind = this.kind;
    Object target = this.target;
    switch (kind) {
      case 0:
        return ((VodLibraryFragment) target).onTabKey(v, keyCode, event);
      case 1:
        return ((VodLibraryFragment) target).onTabKey(v, keyCode, event);
      default: {
        SortableCatalogScreen.CatalogViews views = (SortableCatalogScreen.CatalogViews) target;
        DpadListController<VodRow> tileList = views.tileList;
        SortableCatalogScreen screen = views.screen;
        boolean handled = false;
        // only key-down events that were not canceled
        if (!event.isCanceled() && event.getAction() == 0) {
          Set<Integer> longPressKeys = KeyCodeSets.confirmKeys;
          // A repeat count of exactly 1 marks a long press, so the action fires once per hold.
          if (longPressKeys.contains(keyCode) && event.getRepeatCount() == 1) {
            // long press on the focused item
            VodRow item = tileList.getFocusedItem();
            if (item != null) {
              List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
              screen.withItem(item, new DispatchingLambda(16, screen));
            }
          } else if (!longPressKeys.contains(keyCode) || event.getRepeatCount() <= 1) {
            // The first down of a confirm key is tracked but not consumed, so it still reaches
            // default handling. Repeats after the first fall through to handled = true and are
            // eaten.
            if (longPressKeys.contains(keyCode)) {
              event.startTracking();
              return handled;
            }
            if (keyCode == 82) {
              // menu key
              VodRow item = tileList.getFocusedItem();
              if (item != null) {
                List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                screen.withItem(item, new DispatchingLambda(16, screen));
              }
            } else if (keyCode == 84) {
              // search key
              SortableCatalogScreen.openFilterDialog(screen);
            } else if (7 > keyCode || keyCode >= 17) {
              // anything other than the digit keys is not consumed
              return handled;
            }
          }
          handled = true;
        }
        return handled;
      }
    }
  }
}
