package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

/** A row of a channel list: its view, and what a click on the row's channel is handed to. */
public final class ChannelHolder extends RecyclerView.ViewHolder {
    public final Function1<Channel2, ?> callback;

    public ChannelHolder(View itemView, Function1<Channel2, ?> callback) {
        super(itemView);
        this.callback = callback;
    }
}
