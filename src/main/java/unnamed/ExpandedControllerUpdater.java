/*
 * On each run, reads the activity and the update value from its ControllerHolder and passes both
 * to ExpandedControllerBridge.timerUpdate. Both are read at run time, so changes made to the
 * holder after construction are seen.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;
import com.google.android.gms.cast.framework.media.widget.ExpandedControllerBridge;

public final class ExpandedControllerUpdater implements Runnable {
	public ExpandedControllerUpdater(ControllerHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		var holder = this.holder;
		var activity = holder.activity;
		var target = activity;
		var update = holder.update;
		ExpandedControllerBridge.timerUpdate(target, update);
	}
	
	public final ControllerHolder holder;
}
