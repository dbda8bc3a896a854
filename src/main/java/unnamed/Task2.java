/*
 * Mutable holder for one queued request's three callbacks. The fields are not final so that a
 * later submission for the same key can replace them in place.
 */
package unnamed;

import kotlin.Unit;

public final class Task2 {
    public Function0<Boolean> condition;
    public Function0<Unit> action;
    public Function0<Unit> completion;

    public Task2(Function0<Boolean> condition, Function0<Unit> action, Function0<Unit> completion) {
        this.condition = condition;
        this.action = action;

        this.completion = completion;
    }
}
