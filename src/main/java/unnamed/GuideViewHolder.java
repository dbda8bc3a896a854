/*
 * Caches one guide row's views so GuideAdapter binds without lookups: the channel cell with its
 * icon, name and indicators from the inflated layout, plus the GuideRowView timeline, which is
 * added in code and therefore passed in.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;
import studio.daldefen.ottnavigator.ui.widget.guide.GuideRowView;

public final class GuideViewHolder extends RecyclerView.ViewHolder {
   public final GuideRowView rowView;
   public final View channelView;
   public final ChannelIconView iconView;
   public final TextView nameView;
   public final StackedIconView indicatorsView;

   public GuideViewHolder(View view, GuideRowView rowView) {
      super(view);
      this.rowView = rowView;
      this.channelView = view.findViewById(R.id.guide_channel);
      this.iconView = (ChannelIconView) view.findViewById(R.id.guide_channel_icon);
      this.nameView = (TextView) view.findViewById(R.id.guide_channel_name);
      this.indicatorsView = (StackedIconView) view.findViewById(R.id.guide_channel_indicators);
   }
}
