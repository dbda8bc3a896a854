/*
 * A one-argument function whose kind picks its job. Kind 0 sets an OkHttp Request.Builder to a
 * multipart form POST of the params when flag is set, or to GET otherwise. Kind 1 answers a yes/no
 * question for a SortOrderMenu. Any other kind returns the payload string when flag is set and the
 * layout setting is "hor", and null otherwise.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import java.util.Map;
import java.util.Set;

import okhttp3.MultipartBody;
import okhttp3.Request;

public final class RequestCustomizer implements Function1 {

    public final int kind;
    public final Object payload;
    public final boolean flag;

    /**
     * Shortcut constructor that always uses kind 1.
     */
    public RequestCustomizer(SortOrderMenu sortOrderMenu, boolean enabled) {
        this.kind = 1;
        this.payload = sortOrderMenu;
        this.flag = enabled;
    }


    public RequestCustomizer(Object payload, boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object x) {
        int kind = this.kind;
        String s = null;
        boolean result = true;
        Object payload = this.payload;
        boolean enabled = this.flag;
        switch (kind) {
            case 0:
                TransformState body = (TransformState) payload;
                Request.Builder requestBuilder = (Request.Builder) x;
                if (enabled) {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    // Keys and values must be Strings, or the casts throw ClassCastException. With
                    // no params, OkHttp's build() throws IllegalStateException, since a multipart
                    // body needs at least one part.
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) body.params).entrySet()) {
                        multipart.addFormDataPart((String) entry.getKey(), (String) entry.getValue());
                    }
                    requestBuilder.post(multipart.build());
                } else {
                    requestBuilder.get();
                }
                return Unit.INSTANCE;
            case 1:
                SortOrderMenu menu = (SortOrderMenu) payload;
                ActionContext view = (ActionContext) x;
                // Returns false in the compact (list) layout, which shows no cards, or when flag is set, true
                // otherwise.
                if (menu.settings.isCompactLayout || enabled) {
                    result = false;
                }
                return result;
            default:
                String s1 = (String) payload;
                ActionContext i = (ActionContext) x;
                // Both conditions must hold; otherwise s stays null and null is returned.
                if (enabled && Equality.areEqual(Settings2.LAYOUT.value(true), "hor")) {
                    s = s1;
                }
                return s;
        }
    }
}
