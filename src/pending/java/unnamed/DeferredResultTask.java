package unnamed;

/**
 * Holds a code and payload until run, then passes both to the owner's b.a.
 */
public final class DeferredResultTask implements Runnable {
   public final androidx.profileinstaller.b owner;
   public final int code;
   public final Object payload;

   public DeferredResultTask(androidx.profileinstaller.b owner, int code, Object payload) {
      this.owner = owner;
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void run() {
      Object payload = this.payload;
      this.owner.b.a(this.code, payload);
   }
}
