package unnamed;

import android.view.View;

/**
 * Long press on a channel cell of the guide (kind 0, the only one used): opens the channel menu,
 * as holding the select key on the guide does.
 */
public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final Channel2 channel;
    public final GuideDialog guide;
    public final int kind;

    public ChannelLongClickListener(Channel2 channel, GuideDialog guide, int kind) {
        this.channel = channel;
        this.guide = guide;
        this.kind = kind;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChannelMenus.showChannelMenuWithDefaults(this.channel, this.guide.dialog.activity, null, null, null, 28);
        return true;
    }
}
