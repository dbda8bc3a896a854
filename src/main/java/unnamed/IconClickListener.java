package unnamed;

import android.view.View;

/** Kind 1: a click on a stacked icon closes what the icon stands for. */
public final class IconClickListener implements View.OnClickListener {
    public final OnCloseListener listener;
    public final int kind;

    public IconClickListener(OnCloseListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        listener.onClose();
    }
}
