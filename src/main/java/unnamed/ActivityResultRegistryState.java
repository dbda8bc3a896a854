package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The bookkeeping of an activity result registry (as androidx's ActivityResultRegistry) that
 * StateHolder.unregister drops a key from: request codes by key and back, the launched keys,
 * lifecycle containers, callbacks, and results still waiting for their callback.
 */
public final class ActivityResultRegistryState {
    public final Map<String, Integer> requestCodesByKey = new HashMap<>();
    public final Map<Integer, String> keysByRequestCode = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final Map<String, Object> lifecycleContainers = new HashMap<>();
    public final Map<String, Object> callbacksByKey = new HashMap<>();
    public final LinkedHashMap<String, Object> parsedPendingResults = new LinkedHashMap<>();
    public final Bundle pendingResults = new Bundle();
}
