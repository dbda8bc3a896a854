package unnamed;

import com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity;

public final class ExpandedControllerUpdater implements Runnable {
	public ExpandedControllerUpdater(ControllerHolder holder) {
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		var holder = this.holder;
		var activity = holder.activity;
		int i = ExpandedControllerActivity.p0;
		var target = activity;
		var update = holder.update;
		target.B(update);
	}
	
	public final ControllerHolder holder;
}
