/*
 * One Function1 class stands for many small settings callbacks, and the constructor integer picks
 * which body invoke runs. Cases return labels from app string resources, IntResult wrappers, a
 * boolean, or an ordered percent map. Others run a side effect, such as clearing caches, restyling
 * the activity or starting an activity, and return Unit. Cases that read the argument cast it to
 * ActionContext, so any other argument type throws ClassCastException there. Cases that do not
 * read the argument ignore it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;

public final class ConfigOptionProvider implements Function1 {
    public final int switching_field;

    public ConfigOptionProvider(int switching_field) {
        this.switching_field = switching_field;
    }

    @Override
    public final Object invoke(Object object) {
        // This variable stays null and is used only when App.context is null, which ends in a
        // NullPointerException. The string lookups therefore need App.context to be set.
        Context context = null;
        switch (this.switching_field) {
            case 0: {
                // Inverted: yields true when the touch interface is not in use.
                return !DeviceProfiles.resolveMode().enabled;
            }
            case 1: {
                return new IntResult(47);
            }
            case 2: {
                return new IntResult(47);
            }
            case 3: {
                return new IntResult(47);
            }
            case 4: {
                return Boolean.FALSE;
            }
            case 5: {
                return new IntResult(47);
            }
            case 6: {
                Context appContext = App.context;
                return (appContext != null ? appContext : context).getString(R.string.cfg_play_action_btn_yellow);
            }
            case 7: {
                return DialogRenderer.render((ActionContext) object);
            }
            case 8: {
                return new IntResult(47);
            }
            case 9: {
                Context appContext = App.context;
                return (appContext != null ? appContext : context).getString(R.string.cfg_set_restricted_code);
            }
            case 10: {
                Settings2 setting = Settings2.ACCESS_CODE;
                String value = setting.getString(true);
                String string;
                // Reports yes only when a code is stored and it differs from the setting's
                // default. A null or default value reads as no.
                if (value != null && !value.equals(setting.getDefaultString())) {
                    Context appContext = App.context;
                    string = (appContext != null ? appContext : context).getString(R.string.yes);
                } else {
                    Context appContext = App.context;
                    string = (appContext != null ? appContext : context).getString(R.string.no);
                }
                return string;
            }
            case 11: {
                return new IntResult(21);
            }
            case 12: {
                // Clears both caches and returns Unit, so the caller gets a side effect rather
                // than a value.
                AppCache.primary.clear();
                AppCache.secondary.clear();
                return Unit.INSTANCE;
            }
            case 13: {
                Activity activity = ((ActionContext) object).activity;
                // Only a StudioActivity is refreshed. Any other activity is left alone, and Unit
                // is still returned.
                if (activity instanceof StudioActivity) {
                    ((StudioActivity) activity).refreshIfVisible();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Context appContext = App.context;
                return (appContext != null ? appContext : context).getString(R.string.device_previous_desc);
            }
            case 15: {
                ((ActionContext) object).activity.startActivity(new Intent(IntentActions.get(4)));
                return Unit.INSTANCE;
            }
            case 16: {
                return DialogRenderer.render((ActionContext) object);
            }
            case 17: {
                return DialogRenderer.render((ActionContext) object);
            }
            case 18: {
                return new IntResult(50);
            }
            case 19: {
                return new IntResult(50);
            }
            case 20: {
                Context appContext = App.context;
                return (appContext != null ? appContext : context).getString(R.string.swipe_vertical);
            }
            case 21: {
                return new IntResult(51);
            }
            case 22: {
                Context appContext = App.context;
                // Builds "A (B)", where A is the centre-right position label and B is the
                // reversed-direction label.
                String string = (appContext == null ? null : appContext).getString(R.string.pos_center_right);
                Context appContext1 = App.context;
                return (string + " (" + (appContext1 != null ? appContext1 : context).getString(R.string.reversed_direction) + ")");
            }
            case 23: {
                return new IntResult(49);
            }
            case 24: {
                // The eleven steps run from 0 to 100 in tens. They become entries "0" to "0%",
                // "10" to "10%", through "100" to "100%".
                Iterable iterable = (Iterable) Arrays.asList(new Integer[]{0, 10, 20, 30, 40, 50, 60, 70, 80, 90,
                        100});
                int capacity = MapCapacity.of(CollectionUtils.sizeOrDefault(iterable, 10));
                // Floored at 16, so the map reserves room for at least 12 entries under the
                // default load factor, and all 11 fit without resizing.
                int size = capacity < 16 ? 16 : capacity;
                // LinkedHashMap keeps the 0 to 100 insertion order for display.
                Map map = new LinkedHashMap<>(size);
                for (Number number : (Iterable<Number>) iterable) {
                    int intValue = number.intValue();
                    map.put(String.valueOf(intValue), intValue + "%");
                }
                return map;
            }
            case 25: {
                return new IntResult(34);
            }
            case 26: {
                Context appContext = App.context;
                return (appContext != null ? appContext : context).getString(R.string.fine_tune_text_for_fields);
            }
            case 27: {
                ActionContext actionContext = (ActionContext) object;
                // Applies the configured theme style to the running activity's theme. force is
                // true, so its values override ones already set.
                actionContext.activity.getTheme().applyStyle(Settings2.theme.getInt(), true);
                // Evicts cached attribute values so later lookups read the newly applied theme.
                UiHelper.attrCache.evictAll();
                Activity activity = actionContext.activity;
                Context appContext = App.context;
                // The user is told a restart is needed, since only the current theme object was
                // changed.
                UiHelper.showMessage(activity, (appContext == null ? null : appContext).getString(R.string.feature_requires_restart), null);
                return Unit.INSTANCE;
            }
            case 28: {
                return new IntResult(30);
            }
            default: {
                // Any selector outside 0 to 28 falls here and returns the Integer 658, not an
                // IntResult.
                return 658;
            }
        }
    }
}
