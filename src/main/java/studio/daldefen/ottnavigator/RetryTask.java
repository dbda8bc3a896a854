/*
 * Waits until bit 8 of LoadState.flags is set, then schedules a one-off ScheduledRefresh2 through
 * Clock that runs an ActionTask for the fragment and tag. The delay grows with the time that has
 * passed since the goDefaults setting.
 */
package studio.daldefen.ottnavigator;

import android.os.Handler;

import unnamed.ActionTask;
import unnamed.Clock;
import unnamed.Logger5;
import unnamed.ScheduledRefresh2;
import unnamed.Settings2;
import unnamed.SettingsDefaults2;
import unnamed.LoadState;
import unnamed.StringUtils2;

public final class RetryTask implements Runnable {
    public final BrowseFragment fragment;
    public final String tag;

    public RetryTask(BrowseFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    // Polls every 500 ms until the startup flag is set, then schedules the refresh
    @Override
    public final void run() {
        if ((LoadState.flags & 8) != 8) {
            Handler handler = this.fragment.handler;
            handler.postDelayed(this, 500L);
            return;
        }
        Logger5 logger = Clock.logger;
        long currentTime = System.currentTimeMillis() + Clock.offset;
        Settings2<Integer> defaults = SettingsDefaults2.goDefaults;
        // The setting is in seconds, so it is multiplied by 1000 and subtracted from the
        // offset-corrected clock. The difference is then divided by days(1). Example: a quotient
        // of 70 gives days(10) + days(90) at the next step.
        long deltaSeconds = (currentTime - defaults.getInt() * 1000L) / StringUtils2.days(1);
        long currentTime2 = StringUtils2.days(90);
        long delay = StringUtils2.days((int) (deltaSeconds / 7L)) + currentTime2;
        Logger5 logger2 = Clock.logger;
        Clock.schedule(new ScheduledRefresh2(1, delay, new ActionTask(this.fragment, this.tag, 5)));
    }
}
