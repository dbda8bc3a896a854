/*
 * Binds each wallpaper id to a list cell: a label, a thumbnail loaded asynchronously through a
 * shared Coil ImageLoader, and a click listener carrying the id, activity and dialog. The list
 * controller creates holders from the cell layout, binds items through bindUnchecked, and calls
 * unbindHolder when a cell is released.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import coil.request.CachePolicy;
import coil.request.ImageRequest;
import coil.ImageLoader;
import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import studio.daldefen.ottnavigator.R;

public final class WallpaperBinder implements ViewHolderFactory<WallpaperViewHolder, Integer> {
    public final Activity activity;
    public final WallpaperSelectDialog owner;

    public WallpaperBinder(Activity activity, WallpaperSelectDialog owner) {
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public void bindItem(final WallpaperViewHolder holder, final Integer item) {
        final WallpaperViewHolder cards = holder;
        final int wallpaperId = ((Number) item).intValue();
        // Null when wallpapers are disabled or the id is out of range; the request is still
        // enqueued with that data.
        final Uri uri = WallpaperUtils.uriFor(wallpaperId);
        cards.title.setText(WallpaperUtils.labelFor(wallpaperId));
        final ImageView image = cards.image;
        // Cancels any load still running for this recycled ImageView, so a late result for the
        // previous item cannot replace the new thumbnail.
        coil.util.CoilUtils.dispose(image);
        final ImageLoader loaderHolder = ImageLoaderHolder.get(image.getContext());
        final ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(image.getContext());
        imageRequestBuilder.data(uri);
        imageRequestBuilder.target(image);
        imageRequestBuilder.crossfade(true);
        // Decodes to a 300 by 200 pixel target instead of the source size, keeping thumbnail
        // memory small.
        imageRequestBuilder.size(300, 200);
        imageRequestBuilder.allowHardware(true);
        // READ_ONLY on both caches lets cached results be served but stops these loads from
        // writing new entries.
        imageRequestBuilder.memoryCachePolicy(CachePolicy.READ_ONLY);
        imageRequestBuilder.diskCachePolicy(CachePolicy.READ_ONLY);
        imageRequestBuilder.placeholder(android.R.color.darker_gray);
        imageRequestBuilder.error(android.R.drawable.ic_menu_report_image);
        loaderHolder.enqueue(imageRequestBuilder.build());
        holder.itemView.setOnClickListener(new WallpaperClickListener(wallpaperId, activity, owner));
    }

    @Override
    public void bindUnchecked(final RecyclerView.ViewHolder itemHolder, final Object o) {
        // Accepts any Number, narrows it to int and reboxes it as Integer, so any numeric list
        // item binds.
        this.bindItem((WallpaperViewHolder) itemHolder, ((Number) o).intValue());
    }

    @Override
    public void unbindHolder(final RecyclerView.ViewHolder itemHolder) {
        final WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder)itemHolder;
        final ImageView image = wallpaperViewHolder.image;
        // Only the image load needs releasing here; the title and click listener are overwritten
        // on the next bind.
        coil.util.CoilUtils.dispose(image);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(final View view) {
        return new WallpaperViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.cell_wallpaper;
    }
}
