/*
 * One long-click listener shared by five screens; kind picks how target and payload are cast and
 * which action runs. Kind 0 handles a section in ChannelLoader, 1 a channel card in
 * BrowseFragment, 2 opening a group in Holder2, 3 an item menu in HostFragment, and any other
 * value a VodScreen menu. The click counts as consumed (true) in every case except kind 2, which
 * returns what openGroup returns.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.BrowseFragment;

public final class LongClickHandler4 implements View.OnLongClickListener {

    public final int kind;

    public final Object target;
    public final Object payload;

    /**
     * The parameters come as target, payload, kind; the types passed must match the casts for that
     * kind.
     */
    public LongClickHandler4(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        boolean result = true;
        switch (kind) {
            case 0:
                ChannelLoader loader = (ChannelLoader) target;
                ChannelRequest section = (ChannelRequest) payload;
                ChannelLoader.onSectionLongClick(loader, section);
                break;
            case 1:
                BrowseFragment browseFragment = (BrowseFragment) target;
                RadioRowHolder cardHolder = (RadioRowHolder) payload;
                DpadListController list = browseFragment.listController;
                if (list == null) {
                    list = null;
                }
                // The channel is looked up by the holder's adapter position; a null result is
                // ignored.
                Channel2 channel = (Channel2) CollectionUtils.getOrNull(cardHolder.getBindingAdapterPosition(), list.items);
                if (channel != null) {
                    // getActivity is null while the fragment is not attached, and then nothing
                    // happens.
                    FragmentActivity activity = browseFragment.getActivity();
                    if (activity != null) {
                        browseFragment.onChannelLongClick(activity, channel);
                    }
                }
                break;
            case 2:
                Holder2 controller = (Holder2) target;
                ChannelGroup group = (ChannelGroup) payload;
                Logger5 logger = Clock.log;
                long elapsed = controller.lastInteractionTime;
                long delay = (long) CutoutModeReader.scale(1, 1000.0);
                long now = System.currentTimeMillis() + Clock.offset;
                // Opens the group only if more than the scaled delay has passed since
                // lastInteractionTime, measured on the offset-corrected clock. Example: last
                // interaction at 10,000 ms, delay 1,000 ms, now 10,500 ms: nothing opens and true
                // is returned.
                if (elapsed + delay < now) {
                    result = controller.openGroup(group);
                }
                break;
            case 3:
                HostFragment fragment = (HostFragment) target;
                ItemState session = (ItemState) payload;
                HostFragment.showItemMenu(fragment, session,
                        new ScreenActionHandler(fragment, 1));
                break;
            default:
                VodScreen vodScreen = (VodScreen) target;
                ChapterNode item = (ChapterNode) payload;
                vodScreen.showMenu(item);
                break;
        }
        return result;
    }
}
