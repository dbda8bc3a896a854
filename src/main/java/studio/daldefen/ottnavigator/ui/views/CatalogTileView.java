package studio.daldefen.ottnavigator.ui.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;

import studio.daldefen.ottnavigator.R;
import unnamed.ItemState;
import unnamed.PosterImageBinder;

/**
 * A poster tile of a VOD catalog row (layout vod_catalog_tile): the poster with the title under
 * it. The title is left out while the screen shows the focused item's details, which name it.
 */
public final class CatalogTileView extends RecyclerView.ViewHolder {
    /** Ratings are shown with one decimal, e.g. 7.5. */
    public static final DecimalFormat RATING_FORMAT = new DecimalFormat("0.0");

    /** Whether the tile shows its title (no details panel when the tile was made). */
    public final boolean showTitle;
    public final ImageView posterView;
    public final PosterImageBinder posterBinder;
    public final TextView titleView;
    public final ItemBadges badges;

    public CatalogTileView(View view, boolean showTitle) {
        super(view);
        this.showTitle = showTitle;
        this.posterView = view.findViewById(R.id.vod_ctile_poster);
        this.posterBinder = new PosterImageBinder(posterView, view.findViewById(R.id.vod_ctile_placeholder), null);
        this.titleView = view.findViewById(R.id.vod_ctile_title);
        this.badges = new ItemBadges(view);
    }

    /**
     * Binds a catalog tile: the poster (posterFallback gives one when posterUrl is null) and the
     * title, shown as in bindItem. The tile layout of this copy has no rating view and one width,
     * so rating and wide are not drawn.
     */
    public final void bindTile(String posterUrl, String title, float rating, boolean wide, boolean details,
                               kotlin.jvm.functions.Function0 posterFallback) {
        posterBinder.loadUrl(posterUrl != null ? posterUrl : (String) posterFallback.invoke());
        titleView.setText(title);
        titleView.setVisibility(showTitle && !details ? View.VISIBLE : View.GONE);
    }

    /** The "show all" tile: no poster, only label. */
    public final void bindPlaceholder(String label, boolean details) {
        posterBinder.loadUrl(null);
        titleView.setText(label);
        titleView.setVisibility(View.VISIBLE);
    }

    public final void bindItem(ItemState item, boolean details) {
        posterBinder.bindItem(item.node, null);
        titleView.setText(item.title);
        titleView.setVisibility(showTitle && !details ? View.VISIBLE : View.GONE);
    }
}
