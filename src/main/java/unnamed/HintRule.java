/*
 * Pairs a function producing hint text with a predicate that decides whether the hint applies to
 * given HintParams.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class HintRule {
    public final Function1<HintParams, String> textProvider;
    public final Function1<HintParams, Boolean> predicate;

    /**
     * The one-argument form uses new Rules(9) as the predicate.
     */
    public HintRule(Function1 callback2) {
        this(callback2, new Rules(9));
    }

    public HintRule(Function1<? super HintParams, String> callback2, Function1<? super HintParams, Boolean> callback22) {
        this.textProvider = (Function1<HintParams, String>) callback2;
        this.predicate = (Function1<HintParams, Boolean>) callback22;
    }
}
