package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.Map;

import studio.daldefen.ottnavigator.ui.Bread;

/**
 * Captures every argument so the activity request can be started later, on invoke, with exactly
 * these values. It returns Unit since no result is produced.
 */
public final class ActivityInvoker implements Function0 {
   public final Activity activity;
   public final int index;
   public final Channel2 options;
   public final MediaTrack2 handler;
   public final Bread bread;
   public final long timeoutMs;
   public final Map params;
   public final boolean forceRefresh;
   public final boolean keepAlive;

   public ActivityInvoker(Activity activity, int index, Channel2 options, MediaTrack2 handler, Bread bread, long timeoutMs, Map params, boolean forceRefresh, boolean keepAlive) {
      this.activity = activity;
      this.index = index;
      this.options = options;
      this.handler = handler;
      this.bread = bread;
      this.timeoutMs = timeoutMs;
      this.params = params;
      this.forceRefresh = forceRefresh;
      this.keepAlive = keepAlive;
   }

   @Override
   public Object invoke() {
      PlayerStarter.open(this.activity, this.index, this.options, this.handler, this.bread, this.timeoutMs, this.params, this.forceRefresh, this.keepAlive, 512);
      return Unit.INSTANCE;
   }
}
