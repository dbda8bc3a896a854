/*
 * Row holder for a recording item that looks up its icon, title, summary, problem and progress
 * views once, when created, so bind can set them without searching again.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.ListViewHolder;
import android.view.View;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.LiveProgressView;

public final class RecordingViewHolder extends ListViewHolder {
    /**
     * These initializers run after super(itemView) returns, so itemView is already assigned.
     */
    public final ChannelIconView icon = (ChannelIconView) itemView.findViewById(R.id.item_icon);
    public final TextView title = (TextView) itemView.findViewById(R.id.item_title);
    public final TextView summary = (TextView) itemView.findViewById(R.id.item_summary);
    public final TextView problem = (TextView) itemView.findViewById(R.id.item_problem);
    public final LiveProgressView progress = (LiveProgressView) itemView.findViewById(R.id.show_progress);
    public RecordingViewHolder(View itemView) {
        super(itemView);
    }
}
