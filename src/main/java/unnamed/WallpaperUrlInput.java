package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The link entered for the wallpaper row: stored as the wallpaper URL, then the row's callback runs. */
public final class WallpaperUrlInput implements Function1<String, Unit> {
    public final ActionContext action;

    public WallpaperUrlInput(ActionContext action) {
        this.action = action;
    }

    @Override
    public final Unit invoke(String url) {
        SettingsDefaults2.wallpaperUrl.set(url);
        if (this.action.callback != null) {
            this.action.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
