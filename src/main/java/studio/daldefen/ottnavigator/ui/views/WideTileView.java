package studio.daldefen.ottnavigator.ui.views;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.R;
import unnamed.ConfigOptions;
import unnamed.ItemState;
import unnamed.PosterImageBinder;
import unnamed.TimeFormatUtils;

/**
 * A wide tile (layout vod_home_tile_wide): the poster with the title, a subtitle line, the length
 * and the watched share of one item. The overlay button on it is the item's action button.
 */
public final class WideTileView extends RecyclerView.ViewHolder {
    /** Tile style of the wide tiles, shared by all of them. */
    public static int tileStyle;

    public final View container;
    public final Drawable placeholderDrawable;
    public final PosterImageBinder imageBinder;
    public final MaterialIconView iconView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final View titleBadge;
    public final TextView ratingView;
    public final TextView durationView;
    public final View extraView;
    public final ProgressBar progressView;
    public final View overlayView;

    public WideTileView(View view) {
        super(view);
        this.container = view.findViewById(R.id.vod_tile_container);
        this.placeholderDrawable = new ColorDrawable(0x33FFFFFF);
        ImageView image = view.findViewById(R.id.vod_tile_image);
        this.imageBinder = new PosterImageBinder(image, view.findViewById(R.id.vod_tile_placeholder), null);
        this.iconView = view.findViewById(R.id.vod_tile_icon);
        this.labelView = view.findViewById(R.id.vod_tile_label);
        this.subtitleView = view.findViewById(R.id.vod_tile_subtitle);
        this.titleBadge = view.findViewById(R.id.vod_tile_title_badge);
        this.ratingView = view.findViewById(R.id.vod_tile_rating);
        this.durationView = view.findViewById(R.id.vod_tile_duration);
        this.extraView = view.findViewById(R.id.vod_tile_extra);
        this.progressView = view.findViewById(R.id.vod_tile_progress);
        this.overlayView = view.findViewById(R.id.vod_tile_overlay);
    }

    /**
     * Shows item. With options (a group of items), the subtitle line is options.label, the watched
     * mark follows options.enabled and the recording mark options.hidden.
     */
    public final void bindItem(ItemState item, ConfigOptions options) {
        iconView.setVisibility(View.GONE);
        container.setBackground(null);
        labelView.setText(item.title);
        imageBinder.bindItem(item.node, null);
        ratingView.setVisibility(View.GONE);
        String length = TimeFormatUtils.formatDuration(itemView.getResources(), item.duration);
        durationView.setText(length);
        durationView.setVisibility(length != null ? View.VISIBLE : View.GONE);
        updateItem(item, options);
    }

    /** Refreshes what changes while the tile is shown: the subtitle line and the marks. */
    public final void updateItem(ItemState item, ConfigOptions options) {
        String subtitle = options != null ? options.label : item.subtitle;
        subtitleView.setText(subtitle);
        subtitleView.setVisibility(subtitle != null && subtitle.length() > 0 ? View.VISIBLE : View.GONE);
        float watched = options != null ? (options.enabled ? 1f : 0f) : item.progressRatio();
        progressView.setProgress((int) (watched * 100));
        progressView.setVisibility(watched > 0f ? View.VISIBLE : View.GONE);
        titleBadge.setVisibility(options != null && options.hidden ? View.VISIBLE : View.GONE);
        extraView.setVisibility(View.VISIBLE);
    }
}
