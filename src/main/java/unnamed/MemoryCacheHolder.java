package unnamed;

import android.content.Context;

/** Holds the context an image memory cache is built with (ObfuscatedTask kind 12). */
public final class MemoryCacheHolder {
   public final Context context;

   public MemoryCacheHolder(Context context) {
      this.context = context;
   }
}
