package unnamed;

import android.view.Window;

public class EdgeToEdgeWindowController extends SystemUiController {
    public EdgeToEdgeWindowController(Window window, ImeHelper imeHelper) {
        super(window, imeHelper);
    }

    @Override
    public final void setLightStatusBars(boolean light) {
        if (light) {
            Window window = this.window;
            // drop the translucent status flag and let the window draw the system bar background
            window.clearFlags(67108864);
            // Both window flag changes happen only on the light path.
            window.addFlags(Integer.MIN_VALUE);
            addSystemUiFlags(8192);
            return;
        }
        // Turning light off removes only the system UI flag; the window flags set on the light
        // path stay as they are.
        removeSystemUiFlags(8192);
    }
}
