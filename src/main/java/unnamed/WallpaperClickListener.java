package unnamed;

import android.app.Activity;
import android.view.View;

/** A wallpaper tile of the wallpaper picker: choosing it stores its id and closes the picker. */
public final class WallpaperClickListener implements View.OnClickListener {
    public final int wallpaperId;
    public final Activity activity;
    public final WallpaperSelectDialog owner;

    public WallpaperClickListener(int wallpaperId, Activity activity, WallpaperSelectDialog owner) {
        this.wallpaperId = wallpaperId;
        this.activity = activity;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SettingsDefaults2.WALLPAPER.set(Integer.valueOf(this.wallpaperId));
        this.owner.dismissDialog();
    }
}
