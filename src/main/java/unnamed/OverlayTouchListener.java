package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class OverlayTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The result of that call is returned unchanged, so it alone decides whether the touch is
        // consumed.
        return (Boolean) com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.d2", "F", view, motionEvent);
    }
}
