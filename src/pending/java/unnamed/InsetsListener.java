package unnamed;

import kotlin.jvm.functions.Function2;
import android.view.View;

import com.applovin.impl.sdk.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.ui.views.ViewFactory;

public final class InsetsListener implements Function2, Transformer2 {
    public static JSONArray getJsonArray(JSONObject json, String key) {
        return JsonUtils.getJSONArray(json, key, new JSONArray());
    }

    @Override
    public Object apply(Object insets) {
        return com.applovin.impl.c3.y((com.applovin.impl.n5) insets);
    }

    @Override
    public Initializer2 onApplyWindowInsets(View view, Initializer2 windowInsets) {
        InsetsValue s;
        if (!DeviceProfiles.useTvInterface()) {
            FeatureFlags.INSTANCE.getClass();
            if (DeviceProfiles.resolveMode().tvFlag != FeatureFlags.Tv) {
                ViewFactory viewFactory = ViewFactory.instance;
                s = ViewFactory.buildInsets(Base64Codec.toInsets(windowInsets), false, false, 6);
            } else {
                s = windowInsets.insets.getInsets(647);
            }
        } else {
            s = windowInsets.insets.getInsets(647);
        }
        ViewFactory viewFactory2 = ViewFactory.instance;
        Base64Codec.applyInsets(view, s);
        return windowInsets;
    }
}
