/*
 * Broadcast receiver whose onReceive ignores every intent; it also exposes a static flags constant
 * fixed at 0.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class IdleReceiver extends BroadcastReceiver {
	
	@Override
	public final void onReceive(Context context, Intent intent) {
	}

	public static final int flags;
	
	static {
		flags = 0;
	}
}
