package unnamed;

import kotlin.Unit;

public final class Task2 {
    public Callback5<Boolean> condition;
    public Callback5<Unit> action;
    public Callback5<Unit> completion;

    public Task2(Callback5<Boolean> condition, Callback5<Unit> action, Callback5<Unit> completion) {
        this.condition = condition;
        this.action = action;

        this.completion = completion;
    }
}
