/*
 * Provides a window-insets listener that pads a view by insets chosen per device mode, plus a JSON
 * helper and a Transformer2 that forwards to an AppLovin lambda bridge.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.view.View;

import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.ui.views.ViewFactory;

public final class InsetsListener implements androidx.core.view.OnApplyWindowInsetsListener, Transformer2 {
    /**
     * Passes a fresh empty JSONArray as the default that JsonUtils.getJSONArray falls back to.
     */
    public static JSONArray getJsonArray(JSONObject json, String key) {
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    @Override
    public Object apply(Object insets) {
        return com.applovin.impl.AppLovinLambdaBridge.call("com.applovin.impl.c3", "y", insets);
    }

    @Override
    public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        androidx.core.graphics.Insets s;
        // TV interfaces and the Tv mode use the raw inset mask directly; other devices get insets
        // that ViewFactory builds from the values InsetsHelper reads.
        if (!DeviceProfiles.useTvInterface()) {
            FeatureFlags.INSTANCE.getClass();
            if (DeviceProfiles.resolveMode().tvFlag != FeatureFlags.Tv) {
                ViewFactory viewFactory = ViewFactory.instance;
                s = ViewFactory.insetsOf(InsetsHelper.read(windowInsets), false, false, 6);
            } else {
                s = windowInsets.getInsets(647);
            }
        } else {
            s = windowInsets.getInsets(647);
        }
        ViewFactory viewFactory2 = ViewFactory.instance;
        InsetsHelper.apply(view, s);
        // The original insets are returned unconsumed, so they still reach the view's children.
        return windowInsets;
    }
}
