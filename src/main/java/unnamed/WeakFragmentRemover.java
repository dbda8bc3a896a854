package unnamed;

import java.lang.ref.WeakReference;

/**
 * A remover for a HostFragment with its activity held weakly. TaskLambda's default kind posted it
 * under this name; it posts the first commit's DialogDismissTask2 (the card dismissed while its
 * activity lives) now, and nothing makes this one. What it removes is lost in this copy.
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
