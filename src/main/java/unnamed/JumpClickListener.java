package unnamed;

import android.view.View;

/** Click listeners, by kind. Kind 9: the catalog's jump button opens its letter-jump dialog. */
public final class JumpClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public JumpClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 9:
                ((SortableCatalogScreen) this.target).openItemMenu();
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
