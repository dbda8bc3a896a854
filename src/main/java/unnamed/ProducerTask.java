/*
 * Defers one of two actions, chosen by kind. Kind 0 returns a GroupSettings built from arg. Any
 * other kind saves the filter configuration with arg set to the opposite of its current isPinned
 * value, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ProducerTask implements Function0 {
    public final int kind;
    public final String arg;

    public ProducerTask(String str, int i) {
        this.kind = i;
        this.arg = str;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        String str = this.arg;
        switch (this.kind) {
            case 0:
                return new GroupSettings(str);
            default:
                CopyOnWriteArrayList copyOnWriteArrayList = CategoryManager.providers;
                FilterConfig config = CategoryManager.parseFilterConfig();
                CategoryManager.saveFilterConfig(config.withCategory(str, !config.isPinned(str)), true);
                return Unit.INSTANCE;
        }
    }
}
