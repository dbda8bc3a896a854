/*
 * Holds one channel row's icon, name and current-show views, all found by id under the given
 * group. The icon's background is cleared when the holder is built.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.ViewGroup;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class ChannelRowHolder {
    public final ViewGroup root;
    public final ChannelIconView icon;
    public final TextView name;
    public final TextView currentShow;

    public ChannelRowHolder(ViewGroup root) {
        this.root = root;
        this.icon = (ChannelIconView) root.findViewById(R.id.channel_icon);
        this.name = (TextView) root.findViewById(R.id.channel_name);
        this.currentShow = (TextView) root.findViewById(R.id.current_show);
        this.icon.setBackground(null);
    }
}
