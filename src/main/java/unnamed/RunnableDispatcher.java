package unnamed;

/** Posted tasks that take one target; the kind picks the work. */
public final class RunnableDispatcher implements Runnable {
   public final int kind;
   public final Object target;

   public RunnableDispatcher(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 8:
            // Gives the panel row focus again after its buttons were rebuilt.
            ((PlayerPanelMenu) this.target).row.requestFocus();
            return;
         default:
            throw new IllegalStateException("kind " + this.kind);
      }
   }
}
