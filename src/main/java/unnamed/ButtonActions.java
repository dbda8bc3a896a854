package unnamed;

/**
 * Runs a dialog button that has no main action (ActionTask6 case 2): handle tries the button's own
 * action, open opens what the button leads to. Both are lost in this copy.
 */
public final class ButtonActions {
   private ButtonActions() {
   }

   public static boolean handle(DialogConfig dialog, ActionButton button, Object extra) {
      throw new IllegalStateException("ButtonActions.handle is lost in this copy");
   }

   public static void open(DialogConfig dialog, ActionButton button, ActionButton source, Object extra, int mask) {
      throw new IllegalStateException("ButtonActions.open is lost in this copy");
   }
}
