package unnamed;

import kotlin.Unit;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * kind 0 wraps arg in a GroupSettings; any other kind flips the pinned state of category arg and
 * saves the filter config.
 */
public final class ProducerTask implements Callback5 {
    public final int kind;
    public final String arg;

    public ProducerTask(String str, int i) {
        this.kind = i;
        this.arg = str;
    }

    @Override // unnamed.Callback5
    public final Object invoke() {
        String str = this.arg;
        switch (this.kind) {
            case 0:
                return new GroupSettings(str);
            default:
                CopyOnWriteArrayList copyOnWriteArrayList = CategoryManager.providers;
                CategoryManager.saveFilterConfig(CategoryManager.parseFilterConfig().withCategory(str, !CategoryPins.isPinned(str)), true);
                return Unit.INSTANCE;
        }
    }
}
