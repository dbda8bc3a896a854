/*
 * One Function1 whose behaviour depends on mode. Mode 0 handles a focus direction for a
 * HostFragment: up moves focus back to a remembered view, down shows the popup panel, and the
 * Boolean result says whether the move was handled. Any other mode builds a map from view-mode
 * keys to localized labels, with the payload string stored under "vert". In mode 0 the enabled
 * flag decides whether up and down are handled; in other modes it decides whether the gallery
 * label is added.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.View;

import java.util.Locale;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.PopupPanel;

public final class ViewModeFunction implements Function1 {

    /**
     * Selects the branch in invoke: 0 handles focus, and every other value builds the label map.
     */
    public final int mode;

    public final boolean enabled;

    /**
     * A HostFragment in mode 0 and a String otherwise; the cast in invoke fails if the payload
     * does not match the mode.
     */
    public final Object payload;

    public ViewModeFunction(Object payload, boolean initialized, int mode) {
        this.mode = mode;
        this.enabled = initialized;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Object payload = this.payload;
        boolean enabled = this.enabled;
        switch (mode) {
            case 0:
                HostFragment fragment = (HostFragment) payload;
                int intValue = (Integer) obj;
                // Any direction other than up and down returns true without doing anything.
                boolean z = true;
                // 33 = View.FOCUS_UP, 130 = View.FOCUS_DOWN
                if (intValue != 33) {
                    if (intValue == 130) {
                        // When enabled, down is reported as handled even if the panel cannot be
                        // shown or is already showing; when disabled it returns false.
                        if (enabled) {
                            if (fragment.canShowPanel()) {
                                PopupPanel panel = fragment.panel;
                                // The panel is shown only if it exists and is not already showing.
                                if (panel == null || !panel.isShowing()) {
                                    PopupPanel panel2 = fragment.panel;
                                    if (panel2 != null) {
                                        panel2.show();
                                    }
                                }
                            }
                        } else {
                            z = false;
                        }
                    }
                    return Boolean.valueOf(z);
                }
                // Up uses the view that last had focus and falls back to the default focus view.
                // If both are null nothing is focused, but true is still returned.
                if (enabled) {
                    View view = fragment.lastFocusedView;
                    if (view == null) {
                        view = fragment.defaultFocusView;
                    }
                    if (view != null) {
                        view.requestFocus();
                    }
                } else {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                String str = (String) payload;
                ActionContext actionContext = (ActionContext) obj;
                Context context2 = null;
                Context context3 = App.appContext;
                if (context3 == null) {
                    context3 = null;
                }
                String string = context3.getString(R.string.setting_list_view1);
                // The first letter of the list label is title-cased when it is lowercase, for
                // example "list view" becomes "List view"; an empty label is kept as it is.
                if (string.length() > 0) {
                    StringBuilder sb = new StringBuilder();
                    char first = string.charAt(0);
                    string = Helpers2.appendSubstring(sb,
                            Character.isLowerCase(first) ? Preconditions2.titlecase(first, Locale.getDefault())
                            : String.valueOf(first), string, 1);
                }
                Pair3[] pairArr = new Pair3[3];
                pairArr[0] = new Pair3("list", string);
                Context context4 = App.appContext;
                if (context4 == null) {
                    context4 = null;
                }
                pairArr[1] = new Pair3("card", context4.getString(R.string.large_cards));
                Context context5 = App.appContext;
                if (context5 == null) {
                    context5 = null;
                }
                pairArr[2] = new Pair3("card_s", context5.getString(R.string.small_cards));
                // The entries are list, card and card_s in that order, and put is called on this
                // map below.
                Map map = ListUtils.mapOf(pairArr);
                // The gallery label is added only when enabled is false.
                if (!enabled) {
                    Context context6 = App.appContext;
                    if (context6 != null) {
                        context2 = context6;
                    }
                    map.put("", context2.getString(R.string.horizontal_gallery_view));
                }
                // The payload string is put last under "vert" and replaces any earlier value for
                // that key.
                map.put("vert", str);
                return map;
        }
    }
}
