/*
 * Base for a screen controller: subclasses implement the create, view, start and stop hooks,
 * bindView does nothing by default, and release cancels secondaryJob when one is set.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ScreenController {
    public ClickBlocker host;
    public Job primaryJob;
    public Job secondaryJob;

    public abstract void onStart();

    public void bindView(ViewGroup viewGroup) {
    }

    public abstract void createView(ViewGroup viewGroup);

    public abstract void onCreate(Context context);

    public abstract void onStop();

    public void release() {
        Job job = this.secondaryJob;
        if (job != null) {
            job.cancel();
        }
    }
}
