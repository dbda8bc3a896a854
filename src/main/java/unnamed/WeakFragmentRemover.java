package unnamed;

import java.lang.ref.WeakReference;

/**
 * Posted for a HostFragment with its activity held weakly (TaskLambda default kind), so the post
 * does not keep the activity alive. What it removes is lost in this copy.
 */
public final class WeakFragmentRemover implements Runnable {
   public final WeakReference activity;
   public final HostFragment fragment;

   public WeakFragmentRemover(WeakReference activity, HostFragment fragment) {
      this.activity = activity;
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      throw new IllegalStateException("WeakFragmentRemover is lost in this copy");
   }
}
