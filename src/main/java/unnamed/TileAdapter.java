/*
 * Binds ItemState items into CatalogTileView holders inflated from vod_catalog_tile. Each bind
 * forces a fixed tile width and attaches click and long-click handlers tied to the host fragment.
 * On recycle, the poster's image request is disposed.
 */
package unnamed;

import coil.util.CoilUtils;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.CatalogTileView;

public final class TileAdapter extends AbstractViewBinder<CatalogTileView, ItemState> {
    public final int tileWidth;
    public final HostFragment host;

    public TileAdapter(int tileWidth, HostFragment host, Function1 factory) {
        super(R.layout.vod_catalog_tile, factory);
        this.tileWidth = tileWidth;
        this.host = host;
    }

    @Override
    public final void onRecycle(RecyclerView.ViewHolder tileHolder) {
        // Cancels any pending Coil load on the poster, so a reused tile does not receive the
        // previous item's image.
        CoilUtils.dispose(((CatalogTileView) tileHolder).posterView);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder tileHolder, Object item) {
        CatalogTileView holder = (CatalogTileView) tileHolder;
        ItemState state = (ItemState) item;
        View itemView = holder.itemView;
        // The width is written into the existing LayoutParams and set back, so the view lays out
        // again at tileWidth; the height stays as inflated.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = this.tileWidth;
        itemView.setLayoutParams(layoutParams);
        holder.bindItem(state, false);
        // New listeners replace the old ones on every bind, so a click or long-click always refers
        // to the item just bound.
        holder.itemView.setOnClickListener(new ViewClickListener(this.host, state, 8));
        holder.itemView.setOnLongClickListener(new LongClickHandler4(this.host, state, 3));
    }

    @Override
    public final void bindDefault(RecyclerView.ViewHolder tileHolder, Object item) {
        ((CatalogTileView) tileHolder).titleView.setText(((ItemState) item).title);
    }
}
