/*
 * When the activity's context becomes available, this reads the saved activity-result bundle and
 * merges it into the activity's result registry. Launched keys and pending results are added
 * first, then each saved key is re-bound to its saved request code in both directions.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import java.util.ArrayList;
import java.util.Map;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.ActivityResultRegistryBridge;

/**
 * Restores the activity result registry's request codes, keys and pending results
 * from the state saved under "android:support:activity-result".
 */
public final class ActivityResultRestorer implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ComponentActivity activity;

    public ActivityResultRestorer(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ComponentActivity activity = this.activity;
        // Consuming returns null when nothing was saved under this key and removes the entry, so a
        // later call gets null.
        Bundle saved = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (saved != null) {
            ActivityResultRegistry registryState = activity.getActivityResultRegistry();
            Map keyToRc = ActivityResultRegistryBridge.keyToRc(registryState);
            Map rcToKey = ActivityResultRegistryBridge.rcToKey(registryState);
            Bundle pendingResults = ActivityResultRegistryBridge.pendingResults(registryState);
            ArrayList<Integer> rcs = saved.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
            ArrayList<String> keys = saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
            // If either list is missing, nothing is restored, including launched keys and pending
            // results.
            if (keys != null && rcs != null) {
                ArrayList<String> launchedKeys = saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS");
                if (launchedKeys != null) {
                    ActivityResultRegistryBridge.launchedKeys(registryState).addAll(launchedKeys);
                }

                Bundle restoredPending = saved.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT");
                if (restoredPending != null) {
                    pendingResults.putAll(restoredPending);
                }

                int i = 0;

                // The two lists are paired by index, so rcs must have at least as many entries as
                // keys, or get throws.
                for(int count = keys.size(); i < count; ++i) {
                    String key = keys.get(i);
                    // A key already registered in this instance drops its old code first, so it
                    // never maps to two codes.
                    if (keyToRc.containsKey(key)) {
                        Integer oldRc = (Integer)keyToRc.remove(key);
                        // Keys with a pending result keep their old request code mapping
                        if (!pendingResults.containsKey(key)) {
                            rcToKey.remove(oldRc);
                        }
                    }

                    // For example, keys ["a","b"] with rcs [7,9] map 7 to "a" and 9 to "b", plus
                    // the reverse.
                    int newRc = rcs.get(i);
                    String newKey = keys.get(i);
                    rcToKey.put(newRc, newKey);
                    ActivityResultRegistryBridge.keyToRc(registryState).put(newKey, newRc);
                }
            }
        }
    }
}
