package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * A row lambda of the VOD library menu (ClosureTask case 16), on the ActionContext: kind 22 is the
 * title of the settings row ("Settings", as the tooltip of the library's settings icon); kind 21,
 * the shown-condition of the folder-view toggle row, is lost.
 */
public final class Function1Wrap3 implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public Function1Wrap3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object context) {
        if (this.kind == 22) {
            return App.appContext.getString(R.string.menu_settings);
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
