/*
 * Produces one value per call, mostly from an ActionContext, with the branch chosen by caseId.
 * Most branches return data for a settings or action entry: a resource string, a DialogRenderer
 * description, an IntResult, a Boolean condition, or a map of choices. Three branches act instead
 * and return Unit. Case 12 goes through PinManager to unlock restricted content, case 13 applies
 * the analytics setting, and case 14 shows a restart message.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class OptionLabelProvider implements Function1 {
    /**
     * Values 0 to 28 pick a case. Any other value returns the percentage choice map built in the
     * default branch.
     */
    public final int caseId;

    public OptionLabelProvider(int i) {
        this.caseId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            case 0:
                return DialogRenderer.describe((ActionContext) obj);
            case 1:
                ActionContext it = (ActionContext) obj;
                Context appContext = App.appContext;
                if (appContext == null) {
                    appContext = null;
                }
                String string = appContext.getString(R.string.left_right_as_pgdown);
                return string;
            case 2:
                return DialogRenderer.describe((ActionContext) obj);
            case 3:
                ActionContext it2 = (ActionContext) obj;
                Logger5 logger5 = AppGlobals.state;
                // True only when the resolved device mode is not enabled. Case 4 computes the same
                // thing.
                return Boolean.valueOf(!DeviceProfiles.resolveMode().enabled);
            case 4:
                ActionContext it3 = (ActionContext) obj;
                Logger5 logger52 = AppGlobals.state;
                return Boolean.valueOf(!DeviceProfiles.resolveMode().enabled);
            case 5:
                return DialogRenderer.describe((ActionContext) obj);
            case 6:
                return "🆗 ← ↑ → ↓";
            case 7:
                ActionContext it4 = (ActionContext) obj;
                Context appContext2 = App.appContext;
                if (appContext2 == null) {
                    appContext2 = null;
                }
                String string2 = appContext2.getString(R.string.cfg_play_action_btn_red);
                return string2;
            case 8:
                return DialogRenderer.describe((ActionContext) obj);
            case 9:
                return DialogRenderer.describe((ActionContext) obj);
            case 10:
                return new IntResult(47);
            case 11:
                ActionContext it5 = (ActionContext) obj;
                // True only when the context is not restricted and a PIN is set.
                return Boolean.valueOf((it5.restricted || !PinManager.isPinSet()) ? false : true);
            case 12:
                ActionContext context = (ActionContext) obj;
                Activity activity = context.activity;
                Function0<Unit> callback = context.callback;
                String t = (String) PinManager.pin.getValue();
                String l = (String) PinManager.adultPin.getValue();
                // When each PIN is either unset or equal to its unlocked value, requestPin runs
                // directly with the callback and activity. Otherwise a PromptDialog with the
                // restricted-unlock text is shown, wired through DispatchLambda to an ActivityTask
                // wrapping that same callback and activity.
                if ((t == null || t.equals((String) PinManager.unlockedPin.getValue())) && (l == null || l.equals((String) PinManager.unlockedAdultPin.getValue()))) {
                    PinManager.requestPin(1, callback, activity);
                    return Unit.INSTANCE;
                }
                final ActivityTask unlockTask = new ActivityTask(4, callback, activity);
                String string3 = App.appContext.getString(R.string.ch_restricted_unlock);
                PromptDialog promptDialog = new PromptDialog(new DispatchLambda(15, unlockTask), string3);
                promptDialog.show(activity);
                return Unit.INSTANCE;
            case 13:
                ActionContext it6 = (ActionContext) obj;
                CopyOnWriteArrayList<AnalyticsTracker> copyOnWriteArrayList = Analytics.trackers;
                // Reads Settings2.analyticsEnabled and passes the value to Analytics.setEnabled.
                Analytics.setEnabled(Settings2.analyticsEnabled.get(true));
                return Unit.INSTANCE;
            case 14:
                ActionContext it7 = (ActionContext) obj;
                UiHelper uiHelper = UiHelper.instance;
                Activity activity2 = it7.activity;
                Context appContext3 = App.appContext;
                if (appContext3 == null) {
                    appContext3 = null;
                }
                String string4 = appContext3.getString(R.string.feature_requires_restart);
                // The message goes to the activity held by the context, not to the application
                // context the text was read from.
                UiHelper.showMessageNoDuration(uiHelper, activity2, string4);
                return Unit.INSTANCE;
            case 15:
                ActionContext it8 = (ActionContext) obj;
                Context appContext4 = App.appContext;
                if (appContext4 == null) {
                    appContext4 = null;
                }
                String string5 = appContext4.getString(R.string.double_tap);
                return string5;
            case 16:
                return DialogRenderer.describe((ActionContext) obj);
            case 17:
                return new IntResult(48);
            case 18:
                return new IntResult(50);
            case 19:
                ActionContext it9 = (ActionContext) obj;
                Context appContext5 = App.appContext;
                if (appContext5 == null) {
                    appContext5 = null;
                }
                String string6 = appContext5.getString(R.string.pos_center_bottom);
                return string6;
            case 20:
                return new IntResult(49);
            case 21:
                return new IntResult(51);
            case 22:
                ActionContext it10 = (ActionContext) obj;
                Context appContext6 = App.appContext;
                if (appContext6 == null) {
                    appContext6 = null;
                }
                String string7 = appContext6.getString(R.string.cfg_touch_control);
                return string7;
            case 23:
                ActionContext it11 = (ActionContext) obj;
                // True only when touch control is on and the context is not compact.
                return Boolean.valueOf(Settings2.touchControl.get(true) && !it11.compact);
            case 24:
                ActionContext it12 = (ActionContext) obj;
                Context appContext7 = App.appContext;
                if (appContext7 == null) {
                    appContext7 = null;
                }
                String string8 = appContext7.getString(R.string.text_color);
                return string8;
            case 25:
                return new IntResult(34);
            case 26:
                return new IntResult(73);
            case 27:
                ActionContext it13 = (ActionContext) obj;
                Context appContext8 = App.appContext;
                if (appContext8 == null) {
                    appContext8 = null;
                }
                String string9 = appContext8.getString(R.string.cfg_focus_glow);
                return string9;
            case 28:
                ActionContext it14 = (ActionContext) obj;
                // True only for an unrestricted context whose resolved device mode is not enabled.
                return Boolean.valueOf((it14.restricted || DeviceProfiles.resolveMode().enabled) ? false : true);
            default:
                ActionContext it15 = (ActionContext) obj;
                // Key "0" maps to the do-not-show label. It is followed by keys "25" to "200" in
                // steps of 25, each mapped to its value with a percent sign, for example "75" to
                // "75%".
                Map singletonMap = Collections.singletonMap("0", App.appContext.getString(R.string.do_not_show));
                Iterable<Integer> iterable = (Iterable) Arrays.asList(25, 50, 75, 100, 125, 150, 175, 200);
                // The list is sized from the iterable's size when one is available, or 10
                // otherwise.
                ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                for (Integer num : iterable) {
                    int intValue = num.intValue();
                    arrayList.add(new Pair3(String.valueOf(intValue), TaskAction.concatIntString(intValue, "%")));
                }
                Map<String, String> merge = MapUtils.plus(singletonMap, arrayList);
                return merge;
        }
    }
}
