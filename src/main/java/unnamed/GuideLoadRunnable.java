/*
 * Installs a freshly loaded channel list for a category into the guide, unless the watched view is
 * gone or detached. It bumps requestCounter, clears cached times, swaps channels and source,
 * resets selection, rebinds the list, then selects the requested channel's row, or row 0 when
 * absent.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public final class GuideLoadRunnable implements Runnable {
   /**
    * Held weakly so a pending load does not keep a closed guide's view alive.
    */
   public final WeakReference viewRef;
   public final GuideDialog guideDialog;
   public final List programs;
   public final ChannelGroup group;
   public final Channel2 channel;

   public GuideLoadRunnable(WeakReference viewRef, GuideDialog guideDialog, List programs, ChannelGroup group, Channel2 channel) {
      this.viewRef = viewRef;
      this.guideDialog = guideDialog;
      this.programs = programs;
      this.group = group;
      this.channel = channel;
   }

   @Override
   public final void run() {
      List list = this.programs;
      GuideDialog dialog = this.guideDialog;
      try {
         View view = (View) viewRef.get();
         if (view == null || !view.isAttachedToWindow()) {
            return;
         }
         GuideCache state = dialog.guideState;
         // Invalidate pending loads and cached data of the previous category
         state.requestCounter.incrementAndGet();
         state.timeCache.clear();
         state.lastFetchTimes.clear();
         state.channels = list;
         state.guideSource = this.group;
         int row = 0;
         state.selectedIndex = 0;
         state.currentProgram = null;
         dialog.adapter.notifyDataSetChanged();
         Channel2 selected = this.channel;
         if (selected != null) {
            int indexOf = list.indexOf(selected);
            Integer index = indexOf;
            if (indexOf < 0) {
               index = null;
            }
            if (index != null) {
               row = index;
            }
         }
         long now = System.currentTimeMillis() + Clock.offset;
         // A window moved into the future keeps the pointer at cursorTime; otherwise it is now.
         dialog.guideState.lastUpdate = Math.max(now, dialog.guideState.cursorTime);
         dialog.scrollToRow(row);
         dialog.guideList.scrollToPosition(row);
      } catch (Exception e) {
         Clock.logError(e, null);
      }
   }
}
