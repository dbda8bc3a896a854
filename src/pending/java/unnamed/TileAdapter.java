package unnamed;

import coil.util.CoilUtils;
import kotlin.jvm.functions.Function1;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.TileHolder;

public final class TileAdapter extends AbstractViewBinder<TileHolder, ItemState> {
    public final int tileWidth;
    public final HostFragment host;

    public TileAdapter(int tileWidth, HostFragment host, Function1 factory) {
        super(R.layout.vod_catalog_tile, factory);
        this.tileWidth = tileWidth;
        this.host = host;
    }

    @Override
    public final void onRecycle(RecyclerView.ViewHolder tileHolder) {
        CoilUtils.dispose(((TileHolder) tileHolder).posterView);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder tileHolder, Object item) {
        TileHolder holder = (TileHolder) tileHolder;
        ItemState state = (ItemState) item;
        View itemView = holder.itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        layoutParams.width = this.tileWidth;
        itemView.setLayoutParams(layoutParams);
        holder.bind(state, false);
        holder.itemView.setOnClickListener(new ViewClickListener(this.host, state, 8));
        holder.itemView.setOnLongClickListener(new LongClickHandler4(this.host, state, 3));
    }

    @Override
    public final void bindDefault(RecyclerView.ViewHolder tileHolder, Object item) {
        ((TileHolder) tileHolder).labelView.setItem((ItemState) item);
    }
}
