/*
 * Runs one step of a rows presenter's loading work and hands the result to the main thread. invoke
 * first compares its kind with the presenter's loadToken and does nothing when they differ. For a
 * matching token, step decides how the payload is read, which page adapter's RecyclerView is
 * captured through a WeakReference, and which task is posted to Clock.mainHandler. Every posted
 * task gets the same kind and holder.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.Unit;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DelayedPostTask implements Function0 {

   /**
    * Expected value of holder.loadToken; any other current value turns invoke into a no-op.
    */
   public final int kind;
   public final RowsPresenter holder;
   /**
    * Values 1 to 4 pick which task is posted; any other value posts nothing and still returns
    * Unit.
    */
   public final int step;
   public final Object payload;

   public DelayedPostTask(int kind, RowsPresenter holder, int step, Object payload) {
      this.kind = kind;
      this.holder = holder;
      this.step = step;
      this.payload = payload;
   }

   @Override
   public final Object invoke() {
      // Fixed at -1, so each branch's delayMillis is -1 and the plain post path is taken;
      // postDelayed runs only for a positive delay.
      Number delay = -1;
      RowsPresenter holder = this.holder;
      AtomicInteger token = holder.loadToken;
      Holder2 presenter = holder.presenter;
      // A token mismatch, for example kind 3 while loadToken holds 4, returns Unit without reading
      // the payload or any view.
      if (this.kind != token.get()) {
         return Unit.INSTANCE;
      } else {
         // Stays null when the page adapter or its RecyclerView is missing, and the posted task
         // then receives a null reference.
         WeakReference ref = null;
         List items;
         RecyclerView recyclerView;
         switch(this.step) {
            case 1: {
               ChannelGroup group = null;
               // A payload of any other type, or null, leaves group null, and that null group is
               // still checked and passed on.
               if (this.payload instanceof ChannelGroup) {
                  group = (ChannelGroup)this.payload;
               }

               // A group that DefaultGroups.isLocked reports as locked yields EmptyList in place
               // of presenter.itemsOfGroup.
               items = DefaultGroups.isLocked(holder.activity, group, null, null, 24) ? EmptyList.INSTANCE : presenter.itemsOfGroup(group);

               Logger5 handler = Clock.mainHandler;
               // Page adapter slot 2 serves both the group step and the channel step.
               DpadListController controller = (DpadListController)holder.pageAdapters.get(2);
               if (controller != null) {
                  recyclerView = controller.recyclerView;
               } else {
                  recyclerView = null;
               }

               long delayMillis = delay.longValue();
               if (recyclerView != null) {
                  // A weak reference does not keep the RecyclerView reachable while the task waits
                  // in the handler queue.
                  ref = new WeakReference(recyclerView);
               }

               // Carries the original payload as well as the resolved group and its item list.
               SelectionUpdateTask task = new SelectionUpdateTask(ref, this.kind, holder, group, items, this.payload);
               if (delayMillis <= 0L) {
                  ((Handler)Clock.mainHandler.getValue()).post(task);
               } else {
                  ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delayMillis);
               }
               break;
            }
            case 2: {
               Channel2 channel = null;
               if (this.payload instanceof Channel2) {
                  // A non-Channel2 payload becomes null before it reaches itemsFor.
                  channel = (Channel2)this.payload;
               }

               items = presenter.itemsFor(channel);
               // Searches the list just built, so itemsFor must run first.
               Object playing = holder.findPlayingItem(channel, items);
               Logger5 handler = Clock.mainHandler;
               DpadListController controller = (DpadListController)holder.pageAdapters.get(2);
               if (controller != null) {
                  recyclerView = controller.recyclerView;
               } else {
                  recyclerView = null;
               }

               long delayMillis = delay.longValue();
               if (recyclerView != null) {
                  ref = new WeakReference(recyclerView);
               }

               ItemsLoadTask task = new ItemsLoadTask(ref, this.kind, holder, items, playing);
               if (delayMillis <= 0L) {
                  ((Handler)Clock.mainHandler.getValue()).post(task);
               } else {
                  ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delayMillis);
               }
               break;
            }
            case 3: {
               Logger5 handler = Clock.mainHandler;
               // Step 3 reads page adapter slot 4, not slot 2.
               DpadListController controller = (DpadListController)holder.pageAdapters.get(4);
               if (controller != null) {
            	   recyclerView = controller.recyclerView;
               } else {
            	   recyclerView = null;
               }

               long delayMillis = delay.longValue();
               if (recyclerView != null) {
            	  ref = new WeakReference(recyclerView);
               }

               // The payload is handed on without any type check.
               ShowTimeSeekTask task = new ShowTimeSeekTask(ref, this.kind, holder, this.payload);
               if (delayMillis <= 0L) {
                  ((Handler)Clock.mainHandler.getValue()).post(task);
               } else {
                  ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delayMillis);
               }
               break;
            }
            case 4: {
               Logger5 handler = Clock.mainHandler;
               // Step 4 reads page adapter slot 3.
               DpadListController controller = (DpadListController)holder.pageAdapters.get(3);
               if (controller != null) {
            	   recyclerView = controller.recyclerView;
               } else {
            	   recyclerView = null;
               }

               long delayMillis = delay.longValue();
               if (recyclerView != null) {
                  ref = new WeakReference(recyclerView);
               }

               ProgramSeekTask task = new ProgramSeekTask(ref, this.kind, holder, this.payload);
               if (delayMillis <= 0L) {
                  ((Handler)Clock.mainHandler.getValue()).post(task);
               } else {
                  ((Handler)Clock.mainHandler.getValue()).postDelayed(task, delayMillis);
               }
            }
         }

         return Unit.INSTANCE;
      }
   }
}
