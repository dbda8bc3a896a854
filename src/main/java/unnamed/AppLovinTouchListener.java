/*
 * Forwards every touch to AppLovinCaseBridge.call with the view and event, and returns its result,
 * unboxed to a boolean, as whether the touch was consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class AppLovinTouchListener implements View.OnTouchListener {
  @Override
  public final boolean onTouch(View view, MotionEvent motionEvent) {
      return (Boolean) com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.adview.b", "c", view, motionEvent);
    }
}
