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
         return ConfigLoader.load(this.context, this.mode, this.entries, this.path);
      } catch (Throwable e) {
         return new ConfigLoader.LoadResult(-3);
      }
   }
}
