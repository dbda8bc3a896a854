package unnamed;

import android.view.View;

/** The guide's group label: a click opens the group menu. */
public final class GuideCategoryClickListener implements View.OnClickListener {
    public final int kind;
    public final GuideDialog dialog;

    public GuideCategoryClickListener(int kind, GuideDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.showCategoryMenu();
    }
}
