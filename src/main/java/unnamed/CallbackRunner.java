/*
 * Runs one of several small actions chosen by kind, most of which just invoke the optional
 * callback held in the shared ActionContext. Kind 0 first flips a stored toggle, and kind 2 hands
 * the context to ChannelProcessor instead.
 */
package unnamed;

import kotlin.Unit;

public final class CallbackRunner implements Function0 {
   public final int kind;
   public final ActionContext context;

   public CallbackRunner(ActionContext context, int kind) {
      this.kind = kind;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      ActionContext context = this.context;
      // Kinds 1, 3 and every value outside 0 to 3 behave the same way: they invoke the callback
      // when one is set and return Unit.
      switch (this.kind) {
         case 0: {
            CacheKeyInfo setting = SettingsDefaults2.toggleSetting;
            // Kind 0 flips the stored boolean before the callback runs, so false becomes true
            // ahead of onAction.
            setting.set(!setting.get());
            Function0<Unit> onAction = context.callback;
            Unit result;
            if (onAction != null) {
               onAction.invoke();
               result = Unit.INSTANCE;
            } else {
               // Kind 0 returns null rather than Unit when no callback is set.
               result = null;
            }
            return result;
         }
         case 1: {
            Function0<Unit> onAction = context.callback;
            if (onAction != null) {
               onAction.invoke();
            }
            return Unit.INSTANCE;
         }
         case 2:
            ChannelProcessor.process(context);
            return Unit.INSTANCE;
         case 3: {
            Function0<Unit> onAction = context.callback;
            if (onAction != null) {
               onAction.invoke();
            }
            return Unit.INSTANCE;
         }
         default: {
            Function0<Unit> onAction = context.callback;
            if (onAction != null) {
               onAction.invoke();
            }
            return Unit.INSTANCE;
         }
      }
   }
}
