/*
 * Defers one of two AppLovin mediation calls: the constructor captures a selector, an activity and
 * three values, and run forwards them, with a class name and a method name, to
 * AppLovinCaseBridge.call.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class AdRunnable implements Runnable {
   public final int kind;
   public final Object target;
   public final Object arg1;
   public final Object arg2;
   public final Activity activity;

   public AdRunnable(int kind, Activity activity, Object target, Object arg1, Object arg2) {
      this.kind = kind;
      this.target = target;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.activity = activity;
   }

   @Override
   public final void run() {
      // Kind 0 picks the fullscreen ad implementation; every other kind, not just 1, goes to the
      // default branch.
      switch (this.kind) {
         case 0:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.ads.MaxFullscreenAdImpl", "m", this.target, this.arg1, this.arg2, this.activity);
            return;
         default:
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "e", this.target, this.arg1, this.arg2, this.activity);
      }
   }
}
