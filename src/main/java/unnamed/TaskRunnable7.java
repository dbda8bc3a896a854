/*
 * Runs one of several deferred UI or SDK tasks against a single target object, chosen by the
 * numeric id. Each case casts target to the type it needs, does its work and returns. Ids 1 and 10
 * to 14, and every id not listed, forward the target to AppLovinCaseBridge.call with a class name
 * and a method name. The local cases cover activity recreation, guarded back presses, list refresh
 * and focus, fitting menu items into a row, tracer tag output, toolbar collapse and guarded
 * callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.Toolbar;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class TaskRunnable7 implements Runnable {
   /**
    * Selects the case in run; values outside 0 to 14 fall to the default branch.
    */
   public final int id;
   /**
    * Its runtime type must match what the chosen case casts to, otherwise run throws
    * ClassCastException.
    */
   public final Object target;

   public TaskRunnable7(int id, Object target) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final void run() {
      int id = this.id;
      int childIndex = 0;
      Object target = this.target;
      switch (id) {
         case 0:
            {
               Activity activity = (Activity) target;
               // An activity that is already finishing is not recreated.
               if (!activity.isFinishing()) {
                  androidx.core.app.ActivityCompat.recreate(activity);
               }
               return;
            }
         case 1:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.adview.AppLovinFullscreenActivity", "d", target);
            return;
         case 2:
            {
               ComponentActivity activity = (ComponentActivity) target;
               // Only two known failures are swallowed: the state-loss IllegalStateException
               // raised after onSaveInstanceState, and the NullPointerException from a fragment
               // host with no handler. Any other exception of either type is rethrown.
               try {
                  androidx.activity.ComponentActivityBridge.superOnBackPressed(activity);
               } catch (IllegalStateException e) {
                  if (!Equality.areEqual(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                     throw e;
                  }
               } catch (NullPointerException e) {
                  if (!Equality.areEqual(e.getMessage(),
                        "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                     throw e;
                  }
               }
               return;
            }
         case 3:
            {
               DpadRecyclerView view = (DpadRecyclerView) target;
               int staticValue = DpadRecyclerView.c1;
               view.y0();
               return;
            }
         case 4:
            {
               DpadListController controller = (DpadListController) target;
               List items;
               List list = items = controller.items;
               // An empty list sends no notification. Otherwise every position is rebound with
               // PAYLOAD, which lets the adapter do a partial update instead of a full rebind.
               if (!((Collection) items).isEmpty()) {
                  controller.adapter.notifyItemRangeChanged(0, list.size(), DpadListController.PAYLOAD);
               }
               return;
            }
         case 5:
            {
               BrowseFragment fragment = (BrowseFragment) target;
               // Selection is restored only when the fragment is attached, its view is built and
               // the list does not hold focus, so a list the user is navigating is not moved.
               if (fragment.isAdded() && fragment.contentView != null) {
                  DpadListController controller = fragment.listController;
                  if (!(controller == null ? null : controller).listView.hasFocus()) {
                     Channel2 entry = fragment.currentEntry();
                     if (entry != null) {
                        DpadListController focusController = fragment.listController;
                        (focusController == null ? null : focusController).findAndSelect(entry, null);
                     }
                  }
               }
               return;
            }
         case 6:
            {
               PlayerPanelMenu menu = (PlayerPanelMenu) target;
               View widthSource = menu.row;
               int width = (widthSource == null ? null : widthSource).getWidth();
               View leftSource = menu.row;
               int withoutLeft = width - (leftSource == null ? null : leftSource).getPaddingLeft();
               View rightSource = menu.row;
               int available = withoutLeft - (rightSource == null ? null : rightSource).getPaddingRight();
               // Available width is the row width minus its horizontal padding. A row not yet laid
               // out has width 0, so nothing is hidden and menu.items keeps its old value.
               if (available > 0) {
                  ViewGroup rangeSource = menu.row;
                  IntRange range = Ranges.untilRange(0, (rangeSource == null ? null : rangeSource).getChildCount());
                  ArrayList children = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                  Iterator iterator = range.iterator();
                  while (iterator.hasNext()) {
                     int nextInt = (Integer) iterator.next();
                     ViewGroup parent = menu.row;
                     if (parent == null) {
                        parent = null;
                     }
                     children.add(parent.getChildAt(nextInt));
                  }
                  // children without a panel item tag always take their space
                  ArrayList fixedChildren = new ArrayList<>();
                  int size = children.size();
                  int index = 0;
                  while (index < size) {
                     Object child = children.get(index);
                     index++;
                     if (!(((View) child).getTag() instanceof KeyCode)) {
                        fixedChildren.add(child);
                     }
                  }
                  // usedWidth starts as the space every untagged child takes, summed through
                  // MathUtils.addWidths with each child's horizontal margins.
                  int fixedCount = fixedChildren.size();
                  int usedWidth = 0;
                  int fixedIndex = 0;
                  while (fixedIndex < fixedCount) {
                     Object child = fixedChildren.get(fixedIndex);
                     fixedIndex++;
                     View view = (View) child;
                     int childWidth = view.getWidth();
                     ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                     usedWidth = MathUtils.addWidths(layoutParams.leftMargin, layoutParams.rightMargin, childWidth, usedWidth);
                  }
                  ArrayList shown = new ArrayList<>();
                  ViewGroup countSource = menu.row;
                  int childCount = (countSource == null ? null : countSource).getChildCount();
                  for (; childIndex < childCount; childIndex++) {
                     ViewGroup parent = menu.row;
                     if (parent == null) {
                        parent = null;
                     }
                     View childAt = parent.getChildAt(childIndex);
                     Object tag = childAt.getTag();
                     KeyCode item;
                     if (tag instanceof KeyCode) {
                        item = (KeyCode) tag;
                     } else {
                        item = null;
                     }
                     if (item != null) {
                        int childWidth = childAt.getWidth();
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) childAt.getLayoutParams();
                        usedWidth = MathUtils.addWidths(layoutParams.leftMargin, layoutParams.rightMargin, childWidth, usedWidth);
                        // An item is kept only if the running total still fits and every earlier
                        // child was a kept item, since shown.size() must equal childIndex. Once
                        // one item is hidden, all later items are hidden too, as is any item
                        // placed after an untagged child. Example: three items come before the
                        // fixed children, the fixed children add 100, each item adds 80 and 300 is
                        // available. The totals run 180, 260, 340, so the third item is set GONE
                        // (8).
                        if (usedWidth <= available && shown.size() == childIndex) {
                           shown.add(item);
                        } else {
                           childAt.setVisibility(8);
                        }
                     }
                  }
                  // menu.items ends up holding only the visible items, in row order.
                  menu.items = shown;
               }
               return;
            }
         case 7:
            {
               TraceLoader loader = (TraceLoader) target;
               // The state becomes LOADED before the write and stays that way even if writing
               // fails, since every exception is ignored.
               loader.setState(TraceLoader.State.LOADED);
               try {
                  Context context = loader.context;
                  String processName = ProcessNames.current();
                  // The main process writes to "tracer". Any other process has ':' in its name
                  // turned into '-' and the result URI-encoded, so "app:remote" yields
                  // "tracer-app-remote".
                  String dirName = processName.equals(context.getPackageName()) ? "tracer"
                        : "tracer-" + Uri.encode(processName.replace(':', '-'));
                  File dir = new File(context.getCacheDir(), dirName);
                  FileUtils.prepareDirectory(dir);
                  // After prepareDirectory sets up the directory, the tags text is written to a
                  // file named "tags" inside it.
                  FileUtils.writeText(kotlin.io.FilesKt.resolve(dir, "tags"), loader.tagsText());
               } catch (Exception ignored) {}
               return;
            }
         case 8:
            {
               ((Toolbar) target).collapseActionView();
               return;
            }
         case 9:
            {
               Function0 callback = (Function0) target;
               try {
                  // A failing callback is reported through Diagnostics.report instead of
                  // propagating out of run.
                  callback.invoke();
               } catch (Exception ignored) {
                  Logger5 handlerHolder = Clock.mainHandler;
                  Diagnostics.report(1);
               }
               return;
            }
         case 10:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.a", "m", target);
            return;
         case 11:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.d2", "D", target);
            return;
         case 12:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.e1", "notifyDataSetChanged", target);
            return;
         case 13:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.f2", "E", target);
            return;
         case 14:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.l", "l", target);
            return;
         // Any id not matched above lands here, including negative ids and ids above 14.
         default:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.y1", "k", target);
            return;
      }
   }
}
