package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * "Move down" of the VOD home category dialog: saves the filter config with the category one place
 * later in the shown list, then runs the dialog's refresh action (the mirror of "move up",
 * DeferredAction3 kind 5).
 */
public final class CategoryMoveDown implements Function0 {
    public final FilterConfig config;
    public final String category;
    public final ArrayList categories;
    public final kotlin.jvm.functions.Function0 onDone;

    public CategoryMoveDown(FilterConfig config, String category, ArrayList categories, kotlin.jvm.functions.Function0 onDone) {
        this.config = config;
        this.category = category;
        this.categories = categories;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        CategoryManager.saveFilterConfig(this.config.buildFilter(this.category, 1, this.categories), false);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
