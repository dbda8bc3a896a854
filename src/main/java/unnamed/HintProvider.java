/*
 * Builds an occasional hint text from a fixed rule list. buildHint passes several gates: the
 * disabled and suppressed values, a stored preference and a random draw. It then picks at random
 * among rules whose predicate accepts the given flags, skipping the one shown last. The preference
 * cache is static and shared by all instances, while lastRule belongs to each instance.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.R;

public final class HintProvider {
    public static final Logger5 RULES;
    /** The hint preference, read once (null until then). */
    public static Boolean cachedPreference;
    public HintRule lastRule;
    public final Logger5 disabled;
    public final Logger5 suppressed;

    static {
        RULES = new Logger5(new SwitchTask4(13));
    }

    public HintProvider() {
        this.disabled = new Logger5(new DisabledCheck(13));
        this.suppressed = new Logger5(new SuppressedCheck(10));
    }

    public final String buildHint(Context context, boolean compact, boolean verbose) {
        // The result is "" whenever any gate fails: disabled is true, the preference read with
        // default true is true, suppressed is true, the draw exceeds 0.05, or no rule qualifies.
        if (!(Boolean) this.disabled.getValue()) {
            // the preference is read once and then cached
            Boolean cached = cachedPreference;
            boolean flag;
            if (cached != null) {
                flag = cached;
            } else {
                flag = AppPrefs.hintPreference.get(true);
                cachedPreference = flag;
            }
            if (!flag && !(Boolean) this.suppressed.getValue()) {
                kotlin.random.Random.Default.getClass();
                // a hint is offered in about 5% of calls
                if (!(kotlin.random.Random.Default.nextDouble() > 0.05)) {
                    HintParams params = new HintParams(compact, verbose);
                    Iterable rules = (Iterable) RULES.getValue();
                    ArrayList filtered = new ArrayList<>();
                    for (Object o : rules) {
                        HintRule rule = (HintRule) o;
                        // Excluding lastRule prevents the same hint twice in a row; if it is the
                        // only matching rule, nothing is shown and lastRule stays as it was.
                        if (!Checks2.equal(rule, this.lastRule) && (Boolean) rule.predicate.invoke(params)) {
                            filtered.add(o);
                        }
                    }
                    if (!filtered.isEmpty()) {
                        HintRule chosen = this.lastRule = (HintRule) kotlin.collections.CollectionsKt.random(filtered, kotlin.random.Random.Default);
                        // The output is the localized hint_title string, a colon and a newline,
                        // then the chosen rule's text for the same params.
                        return context.getString(R.string.hint_title) + ":\n" + chosen.textProvider.invoke(params);
                    }
                }
            }
        }
        return "";
    }
}
