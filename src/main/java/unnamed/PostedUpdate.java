/*
 * Runnable that performs one of two deferred list actions chosen by kind. Kind 0 asks the
 * controller's adapter to rebind one item with the update payload; kind 1 moves focus to the item
 * view at a position in the host's list.
 */
package unnamed;

import android.view.View;

import java.util.Collection;

import studio.daldefen.ottnavigator.ui.views.ListHost;

public final class PostedUpdate implements Runnable {
    public final int kind;
    public final Object target;
    public final int position;

    public PostedUpdate(ListHost host, int position) {
        this.kind = 1;
        this.target = host;
        this.position = position;
    }

    public PostedUpdate(int holderId, DpadListController controller) {
        this.kind = 0;
        this.position = holderId;
        this.target = controller;
    }

    @Override
    public final void run() {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
        switch (this.kind) {
            case 0:
                DpadListController controller = (DpadListController) this.target;
                // The position may have gone stale between posting and running, so out-of-range
                // indices are dropped instead of notifying the adapter.
                if (this.position < 0 || this.position >= ((Collection) controller.items).size()) return;
                controller.adapter.notifyItemChanged(this.position,
                DpadListController.PAYLOAD_UPDATE);
                return;
            default:
                // The position is shifted by the host's positionOffset before lookup; if no holder
                // is bound there, no focus is requested.
                holder = ((ListHost) this.target).listView.findViewHolderForPosition(this.position + ((ListHost) this.target).positionOffset);
                if (holder == null) return;
                View itemView = holder.itemView;
                if (itemView == null) return;
                itemView.requestFocus();
        }
    }
}
