/*
 * Binds each visible category to a row in CategoryPanel's category column. Each bind reads the
 * fragment's current selection and snapshot, so notifyItemsChanged alone is enough to refresh
 * highlight, labels and counts after new data arrives.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * VOD 类别栏的适配器：把类别逐一绑定成侧栏条目或 Chip（[panel.chipMode]），
 * 显示「类别名 + 数量」小标。
 *
 * <p>「Now」类别的数量取快照的 count（大于 0 才显示）；其余读快照中该类别的分组数。
 * 选中（非 Manage）用高亮色 + 粗体标记，点击交给 [CategoryClickListener]。</p>
 */
public final class CategoryAdapter extends AbstractViewBinder<CategoryViewHolder, CatalogCategory> {
    public final CategoryPanel panel;

    public CategoryAdapter(CategoryPanel panel) {
        // The layout is chosen once here from chipMode. Changing the panel's mode later would not
        // switch the row layout.
        super(panel.chipMode ? R.layout.vod_catalog_chip : R.layout.vod_catalog_category, new DispatchingLambda(12, panel));
        this.panel = panel;
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
        CatalogCategory category = (CatalogCategory) item;
        CategoryPanel categoryPanel = this.panel;
        RecordingFragment fragment = categoryPanel.fragment;
        // Manage is never drawn as selected, which matches ApplyResultTask always moving the
        // selection off Manage.
        boolean isSelected = (category == fragment.selectedCategory) && category != CatalogCategory.Manage;
        String name;
        // Names are picked by ordinal, so this depends on the declaration order of
        // CatalogCategory. Any ordinal past 4 hits noMatch and the row is left unbound.
        switch (category.ordinal()) {
            case 0:
                name = App.appContext.getString(R.string.recording_in_progress);
                break;
            case 1:
                name = App.appContext.getString(R.string.cat_vr_continue);
                break;
            case 2:
                name = App.appContext.getString(R.string.rec_list_unwatched);
                break;
            case 3:
                name = App.appContext.getString(R.string.archive_list_all);
                break;
            case 4:
                name = App.appContext.getString(R.string.rec_list_manage);
                break;
            default:
                WhenBranches.noMatch();
                return;
        }
        String str = "";
        switch (category) {
            case Now:
                CatalogSnapshot snapshot = fragment.catalog;
                Integer valueOf = snapshot != null ? Integer.valueOf(snapshot.count) : null;
                // No snapshot, or a count of zero or less, leaves the suffix empty, so Now shows
                // only its name.
                if (!((valueOf == null || valueOf.intValue() <= 0) ? false : true)) {
                    valueOf = null;
                }
                if (valueOf != null) {
                    str = String.valueOf(valueOf.intValue());
                    break;
                }
                break;
            default:
                CatalogSnapshot catalogSnapshot = fragment.catalog;
                List<RecordingGroup> list = catalogSnapshot != null ? catalogSnapshot.categories.get(category) : null;
                // Every other category always gets a number. It is "0" when there is no snapshot
                // or no list for that category.
                str = String.valueOf(list != null ? list.size() : 0);
                break;
        }
        Context context = categoryViewHolder.itemView.getContext();
        int cachedColor = UiHelper.getCachedColor(isSelected ? R.attr.fg_highlight : R.attr.fg_normal, context);
        TextView textView = categoryViewHolder.label;
        CharSequence text = name;
        if (str.length() != 0) {
            // The two-space gap is why the span starts at name.length() + 2. For name "All" (3
            // chars) and "12", the text is "All  12" and the span covers indices 5 to 7, the
            // digits only, shown at 80% size.
            SpannableString spannableString = new SpannableString(Keys.concat(name, "  ", str));
            spannableString.setSpan(new RelativeSizeSpan(0.8f), name.length() + 2, name.length() + 2 + str.length(), 33);
            text = spannableString;
        }
        textView.setText(text);
        categoryViewHolder.itemView.setSelected(isSelected);
        textView.setTextColor(cachedColor);
        textView.setTypeface(UiHelper.getTypeface(isSelected));
        textView.setPaintFlags(textView.getPaintFlags() & -17);
        // The listener is recreated on each bind so it always captures the category now shown in
        // this recycled row.
        categoryViewHolder.itemView.setOnClickListener(new CategoryClickListener(categoryPanel, fragment, category, 1));
    }
}
