/*
 * Holds one wallpaper cell, looking up its title text and thumbnail once at creation so
 * WallpaperBinder can rebind them without repeated view searches.
 */
package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ui.views.ItemHolder;
import android.widget.ImageView;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

public final class WallpaperViewHolder extends ItemHolder {
    public final TextView title;
    public final ImageView image;

    public WallpaperViewHolder(View view) {
        super(view);
        title = view.findViewById(R.id.wallpaper_title);
        image = view.findViewById(R.id.app_wallpaper);
    }
}
