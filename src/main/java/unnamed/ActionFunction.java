package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Parts of the start hints' rules (SwitchTask4 kind 13). Kind 9: the text of a hint whose
 * string is lost in this copy (throws). Kind 10: when the touch set-up hint is offered; that
 * condition is lost, so the hint is never offered.
 */
public final class ActionFunction implements Function1 {
   public final int kind;

   public ActionFunction(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object params) {
      switch (this.kind) {
         case 10:
            return Boolean.FALSE;
         case 9:
            throw new IllegalStateException("the text of hint rule 5 is lost in this copy");
         default:
            throw new IllegalStateException("kind " + this.kind);
      }
   }
}
