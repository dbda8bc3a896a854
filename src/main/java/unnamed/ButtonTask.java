package unnamed;

/**
 * The action a dialog button leaves pending while its main action runs (ActionTask6 case 2):
 * dialog, target button, source button. Its work is lost in this copy.
 */
public final class ButtonTask implements Function0 {
   public final DialogConfig dialog;
   public final ActionButton target;
   public final ActionButton source;
   public final int kind;

   public ButtonTask(DialogConfig dialog, ActionButton target, ActionButton source, int kind) {
      this.dialog = dialog;
      this.target = target;
      this.source = source;
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      throw new IllegalStateException("ButtonTask kind " + this.kind + " is lost in this copy");
   }
}
