package unnamed;

/**
 * Holds a code and payload until run, then passes both to the owner's diagnostics callback.
 */
public final class DeferredResultTask implements Runnable {
   public final androidx.profileinstaller.DeviceProfileWriter owner;
   public final int code;
   public final Object payload;

   public DeferredResultTask(androidx.profileinstaller.DeviceProfileWriter owner, int code, Object payload) {
      this.owner = owner;
      this.code = code;
      this.payload = payload;
   }

   @Override
   public final void run() {
      Object payload = this.payload;
      androidx.profileinstaller.DeviceProfileWriterBridge.onResultReceived(this.owner, this.code, payload);
   }
}
