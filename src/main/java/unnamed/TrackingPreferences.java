/*
 * Keeps tracking-consent flags as booleans in the "pps_ats" SharedPreferences file, with
 * "app_track" as the master key. The constructor writes the given flag to app_track only when the
 * key is absent, so an earlier choice survives new instances. setAllTracking writes one value to
 * every stored key, and app_track is written even when it was missing. isTrackingAllowed needs
 * app_track to be true and no other boolean flag to be false.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

public final class TrackingPreferences {
    public final Context context;
    public final boolean trackingEnabled;
    public final PreferenceStore store;

    public TrackingPreferences(Context context, boolean trackingEnabled) {
        Context appContext = com.huawei.openalliance.ad.ppskit.utils.ao.e(context.getApplicationContext());
        this.context = appContext;
        this.trackingEnabled = trackingEnabled;
        this.store = new PreferenceStore(context);
        // Mode 4 is Context.MODE_MULTI_PROCESS; getPreferences opens the file the same way.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("pps_ats", 4);
        if (!sharedPreferences.contains("app_track")) {
            sharedPreferences.edit().putBoolean("app_track", trackingEnabled).apply();
        }
    }

    public final void setAllTracking(boolean enabled) {
        SharedPreferences preferences = getPreferences();
        ArrayList keys = new ArrayList();
        Map<String, ?> all = preferences.getAll();
        if (!com.huawei.openalliance.ad.ppskit.utils.ci.a(all)) {
            keys.addAll(all.keySet());
        }
        // If app_track is not yet among the keys it is added here, so the master flag is written
        // on every call.
        if (com.huawei.openalliance.ad.ppskit.utils.ce.a(keys) || !keys.contains("app_track")) {
            keys.add("app_track");
        }
        SharedPreferences.Editor edit = preferences.edit();
        for (Object key : keys) {
            edit.putBoolean((String) key, enabled);
        }
        edit.apply();
    }

    public final boolean isTrackingAllowed() {
        SharedPreferences preferences = getPreferences();
        Map<String, ?> all = preferences.getAll();
        // A missing app_track reads as false, so no tracking is allowed until the flag has been
        // written as true.
        if (!preferences.getBoolean("app_track", false)) {
            return false;
        }
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            // Entries that are not Boolean, empty keys, "app_track" and "UNKNOWN" are skipped; for
            // example, {app_track: true, UNKNOWN: false} allows tracking, while {app_track: true,
            // x: false} does not.
            if (entry != null && (entry.getValue() instanceof Boolean)) {
                String key = entry.getKey();
                if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, "app_track") && !TextUtils.equals(key, "UNKNOWN") && !((Boolean) entry.getValue()).booleanValue()) {
                    return false;
                }
            }
        }
        return true;
    }

    public final SharedPreferences getPreferences() {
        return this.context.getSharedPreferences("pps_ats", 4);
    }
}
