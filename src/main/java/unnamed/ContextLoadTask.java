/*
 * Wraps a font lookup as a Callable whose call forwards the stored path, context, entry list and
 * mode to FontRequestWorkerBridge.getFontSync and returns that result. Any Throwable, errors
 * included, is caught and replaced by the bridge's failed result with code -3, so callers never
 * see an exception.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ContextLoadTask implements Callable {
   public final String path;
   public final Context context;
   public final ArrayList entries;
   public final int mode;

   public ContextLoadTask(String path, Context context, ArrayList entries, int mode) {
      this.path = path;
      this.context = context;
      this.entries = entries;
      this.mode = mode;
   }

   @Override
   public Object call() throws Exception {
      try {
         return androidx.core.provider.FontRequestWorkerBridge.getFontSync(this.path, this.context, this.entries, this.mode);
      } catch (Throwable e) {
         return androidx.core.provider.FontRequestWorkerBridge.failedResult(-3);
      }
   }
}
