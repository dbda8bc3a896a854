package androidx.activity.result;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

/**
 * Door to ActivityResultRegistry's request-code maps, launched keys and pending results, for the
 * copy of ComponentActivity's own context-available listener (unnamed.ActivityResultRestorer)
 * that restores them from the saved state. The request-code-to-key map is private in the library
 * and is read by reflection; the others are package-private.
 */
public final class ActivityResultRegistryBridge {
    private ActivityResultRegistryBridge() {
    }

    public static Map<String, Integer> keyToRc(ActivityResultRegistry registry) {
        return registry.mKeyToRc;
    }

    @SuppressWarnings("unchecked")
    public static Map<Integer, String> rcToKey(ActivityResultRegistry registry) {
        try {
            java.lang.reflect.Field field = ActivityResultRegistry.class.getDeclaredField("mRcToKey");
            field.setAccessible(true);
            return (Map<Integer, String>) field.get(registry);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ActivityResultRegistry.mRcToKey", e);
        }
    }

    public static ArrayList<String> launchedKeys(ActivityResultRegistry registry) {
        return registry.mLaunchedKeys;
    }

    public static Bundle pendingResults(ActivityResultRegistry registry) {
        return registry.mPendingResults;
    }
}
