package unnamed;

import android.app.Activity;

/**
 * Opens the channel a track belongs to (ObfuscatedTask kind 8): onDone and onResult are the
 * track request's callbacks. The opening itself is lost in this copy.
 */
public final class ChannelOpener {
   private ChannelOpener() {
   }

   public static void open(Activity activity, Channel channel, Object onDone, Object onResult) {
      throw new IllegalStateException("ChannelOpener.open is lost in this copy");
   }
}
