package unnamed;

import android.view.View;

/**
 * Kind 1: a click on a category of the recordings' category list (CategoryAdapter) selects it
 * at once, as the delayed selection of the D-pad focus does (CategorySelectTask). What the Manage
 * entry opens is not in this copy; a click on it selects it like the others.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryPanel panel;
    public final RecordingFragment fragment;
    public final CatalogCategory category;
    public final int kind;

    public CategoryClickListener(CategoryPanel panel, RecordingFragment fragment, CatalogCategory category, int kind) {
        this.panel = panel;
        this.fragment = fragment;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 1) {
            throw new IllegalStateException("kind " + this.kind);
        }
        RecordingFragment.selectCategory(this.fragment, this.category);
    }
}
