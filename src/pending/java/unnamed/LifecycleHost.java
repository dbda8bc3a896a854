package unnamed;

import android.os.Bundle;

/**
 * The play-services lifecycle fragment as TaskRunnable4 (kind 2) reads it: how far the host has
 * come (0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed) and the state it saved,
 * whose "TaskOnStopCallback" entry goes to the callback's onCreate. Written from that reader only;
 * the fragment that would keep these up to date is not in this copy, so nothing sets them.
 */
public final class LifecycleHost {
    public int state;
    public Bundle savedState;
}
