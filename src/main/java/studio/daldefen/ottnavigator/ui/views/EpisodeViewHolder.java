/*
 * Holds the child views of one episode row, looked up once by id when the holder is built so
 * binding code can reuse them.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class EpisodeViewHolder extends ItemHolder {
    public final TextView episodeNumber;
    public final ImageView image;
    public final View nowMarker;
    public final ProgressBar progress;
    public final TextView title;
    public final TextView duration;
    public final View seenMarker;
    public final View thumb;
    public final View moreButton;

    /**
     * findViewById returns null for an id the inflated layout lacks, so any of these fields can be
     * null with a layout that omits that view.
     */
    public EpisodeViewHolder(View root) {
        super(root);
        episodeNumber = root.findViewById(R.id.vod_ep_number);
        image = root.findViewById(R.id.vod_ep_image);
        nowMarker = root.findViewById(R.id.vod_ep_now);
        progress = root.findViewById(R.id.vod_ep_progress);
        title = root.findViewById(R.id.vod_ep_title);
        duration = root.findViewById(R.id.vod_ep_duration);
        seenMarker = root.findViewById(R.id.vod_ep_seen);
        thumb = root.findViewById(R.id.vod_ep_thumb);
        moreButton = root.findViewById(R.id.vod_ep_more);
    }
}
