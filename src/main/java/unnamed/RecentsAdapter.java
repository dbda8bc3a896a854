/*
 * Fills a list with one inflated panel button per channel, bound by PlayerPanelMenu.bindButton
 * with the channel and its name. A click on a row hands that row's channel to onClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.R;

/**
 * The recent-channels strip of the player panel: one panel button (logo and name) per channel; a
 * click hands the channel to onClick.
 */
public final class RecentsAdapter extends RecyclerView.Adapter<RecentsAdapter.Holder> {
    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(View view) {
            super(view);
        }
    }

    /**
     * The list is kept as given, not copied; the item count and bound rows read it directly.
     */
    public final List<Channel2> channels;
    public final Function1 onClick;

    public RecentsAdapter(List<Channel2> channels, Function1 onClick) {
        this.channels = channels;
        this.onClick = onClick;
    }

    @Override
    public final int getItemCount() {
        return channels.size();
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.player_panel_button, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        Channel2 channel = channels.get(position);
        PlayerPanelMenu.bindButton(holder.itemView, new Pair3(channel, channel.name));
        // The listener is replaced on each bind, so a recycled view reports the channel it now
        // shows, not an earlier one.
        holder.itemView.setOnClickListener(view -> onClick.invoke(channel));
    }
}
