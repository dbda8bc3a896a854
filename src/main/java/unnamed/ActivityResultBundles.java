/*
 * Reads the ActivityResult stored in a Bundle under the given key, using the class-typed
 * getParcelable lookup.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

public final class ActivityResultBundles {

    public static Object getActivityResult(Bundle bundle, String str) {
        return bundle.getParcelable(str, ActivityResult.class);
    }
}
