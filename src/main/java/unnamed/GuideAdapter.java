/*
 * Feeds the guide's RecyclerView from the dialog's GuideCache: each row pairs a channel column
 * (icon, ranked name, indicators) with a GuideRowView that draws that channel's programme
 * timeline. Row sizes come from the dialog's channelWidth and rowHeight, so rows can only be
 * created after GuideDialog.show2 has set them. The selection look is applied in two places that
 * must stay in step: onBindViewHolder for rows as they are bound, and updateSelection for rows
 * already on screen, because changing selectedIndex alone rebinds nothing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.ChannelIndicators;
import studio.daldefen.ottnavigator.ui.views.StackedIconView;
import studio.daldefen.ottnavigator.ui.widget.guide.GuideRowView;

/**
 * One row per entry of guideState.channels. The highlight follows guideState.selectedIndex while
 * selectionVisible is true.
 */
public final class GuideAdapter extends RecyclerView.Adapter {
    public final GuideDialog guideDialog;
    /**
     * When false, no row is highlighted, whatever selectedIndex holds; the dialog turns it off
     * while focus sits in the header and back on when the list regains focus.
     */
    public boolean selectionVisible = true;

    public GuideAdapter(GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    /**
     * Touches only the selection look of children currently attached, not their data. Each child's
     * adapter position is compared with selectedIndex; the matching row's channel cell is marked
     * selected and its shade made INVISIBLE (4), while every other row keeps the shade VISIBLE
     * (0). Rows scrolled in later get the same rule from onBindViewHolder.
     */
    public final void updateSelection(boolean visible) {
        this.selectionVisible = visible;
        GuideDialog dialog = this.guideDialog;
        int childCount = dialog.guideList.getChildCount();
        for (int index = 0; index < childCount; index++) {
            View child = dialog.guideList.getChildAt(index);
            int position = dialog.guideList.getChildAdapterPosition(child);
            boolean selected;
            if (visible) {
                selected = position == dialog.guideState.selectedIndex;
            } else {
                selected = false;
            }
            View channelView = child.findViewById(R.id.guide_channel);
            if (channelView != null) {
                channelView.setSelected(selected);
            }
            View shadeView = child.findViewById(R.id.guide_channel_shade);
            if (shadeView != null) {
                shadeView.setVisibility(selected ? 4 : 0);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return guideDialog.guideState.channels.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GuideViewHolder holder = (GuideViewHolder) viewHolder;
        GuideDialog dialog = this.guideDialog;
        // Position indexes straight into guideState.channels, so the list must not be replaced
        // without notifying the adapter, as GuideLoadRunnable does.
        Channel2 channel = dialog.guideState.channels.get(position);
        ChannelIconView iconView = holder.iconView;
        View channelView = holder.channelView;
        GuideRowView rowView = holder.rowView;
        iconView.loadChannelPicture(channel);
        TextView nameView = holder.nameView;
        // The displayed name depends on the current guide source as well as the channel, so the
        // same channel can read differently in another category.
        nameView.setText(UiHelper.instance.getRankedName(dialog.guideState.guideSource, channel));
        StackedIconView indicatorsView = holder.indicatorsView;
        ChannelIndicators.bind(indicatorsView, channel, dialog.dialog.activity);
        rowView.setChannel(channel);
        // The row index lets the timeline view know which row it draws, alongside the channel set
        // just above; refreshContent then reloads its programmes.
        rowView.setRowIndex(position);
        rowView.refreshContent();
        View itemView = holder.itemView;
        boolean selected;
        // Same highlight rule as updateSelection, repeated here so recycled rows do not keep the
        // selected state of the channel they showed before.
        if (this.selectionVisible) {
            selected = position == dialog.guideState.selectedIndex;
        } else {
            selected = false;
        }
        View selectableView = itemView.findViewById(R.id.guide_channel);
        if (selectableView != null) {
            selectableView.setSelected(selected);
        }
        View shadeView = itemView.findViewById(R.id.guide_channel_shade);
        if (shadeView != null) {
            shadeView.setVisibility(selected ? 4 : 0);
        }
        // Listeners are replaced on every bind because a recycled holder may now show another
        // channel, and the channel captured here must match this position.
        channelView.setOnClickListener(new ClickDispatcher4(dialog, channel, 1));
        channelView.setOnLongClickListener(new ChannelLongClickListener(channel, dialog, 0));
        rowView.invalidate();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches it; the height is then
        // forced to rowHeight, the same value scrollByPage and scrollToRow use for their row
        // arithmetic.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.w_guide_row, parent, false);
        GuideDialog dialog = this.guideDialog;
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dialog.rowHeight));
        int width = view.findViewById(R.id.guide_channel).getLayoutParams().width = dialog.channelWidth;
        // Narrow channel column: shrink the channel name text
        if (width < UiHelper.dpToPx(190)) {
            TextView nameView = (TextView) view.findViewById(R.id.guide_channel_name);
            // Unit 0 is pixels, so the current pixel size is scaled directly: a 150 dp column
            // (show2 uses it below 600 dp screen width) is under the 190 dp limit and a 20 px name
            // becomes 17 px, while 190 and 240 dp columns keep full size. Hyphenation is turned
            // off for the narrow text.
            nameView.setTextSize(0, nameView.getTextSize() * 0.85F);
            nameView.setHyphenationFrequency(0);
        }
        GuideRowView rowView = new GuideRowView(parent.getContext(), dialog.guideState);
        rowView.setTag(GuideRowView.class);
        ((LinearLayout) view).addView(rowView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
        GuideViewHolder holder = new GuideViewHolder(view, rowView);
        ChannelIndicators.prepare(holder.indicatorsView);
        rowView.setOnTap(new CallbackDispatcher2(1, dialog));
        rowView.setOnLongTap(new GuideLongTapAction(2, dialog));
        return holder;
    }
}
