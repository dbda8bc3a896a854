/*
 * Records a dialog entry's key, then shows the dialog. With an owner set, the key goes to
 * analytics and the owner's name to a warning log; otherwise it goes to the listener. Next it
 * fires the config's optional onShow hook and shows the dialog through DialogRenderer. When the
 * host is a MainActivity, it also queues an ActivityRunnable on the main handler.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.os.Handler;

import java.util.Map;

import studio.daldefen.ottnavigator.MainActivity;

public final class ClickActionRunnable implements Function0 {
   public final Settings2 owner;
   public final Map.Entry entry;
   public final CacheKeyInfo listener;
   public final DialogConfig config;
   public final ActionContext view;
   public final DialogConfig settings;
   public final DialogBuilder tracker;

   public ClickActionRunnable(Settings2 owner, Map.Entry entry, CacheKeyInfo listener, DialogConfig config, ActionContext view, DialogConfig settings, DialogBuilder tracker) {
      this.owner = owner;
      this.entry = entry;
      this.listener = listener;
      this.config = config;
      this.view = view;
      this.settings = settings;
      this.tracker = tracker;
   }

   @Override
   public final Object invoke() {
      // The owner takes precedence, and the listener gets the key only when owner is null. With
      // both null, no key is recorded.
      if (this.owner != null) {
         Settings2.AnalyticsLogger.log(Settings2.ANALYTICS_KEY, this.owner, this.entry.getKey());
         ErrorReporter.logWarning(this.owner.name);
      } else if (this.listener != null) {
         this.listener.setValue(this.entry.getKey());
      }

      // onShow runs before DialogRenderer.show, so the hook sees the view before the dialog is
      // displayed.
      Function1<ActionContext, Unit> onShow = this.config.onShow;
      if (onShow != null) {
         onShow.invoke(this.view);
      }

      DialogRenderer.show(this.view, this.settings, this.config, this.tracker, 16);
      if (this.view.activity instanceof MainActivity) {
         Logger5 handlerHolder = Clock.mainHandler;
         // The delay is always -1, so the postDelayed branch is never taken and the task is posted
         // for the main looper's next turn.
         long delay = Integer.valueOf(-1).longValue();
         ActivityRunnable task = new ActivityRunnable(this.view);
         if (delay <= 0L) {
            ((Handler) Clock.mainHandler.getValue()).post(task);
         } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
         }
      }

      // Returning Unit.INSTANCE satisfies the Kotlin Function0 contract.
      return Unit.INSTANCE;
   }
}
