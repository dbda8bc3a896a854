/*
 * Runs a callback once, on the next global layout of a view. The listener removes itself before
 * invoking the callback, so a layout triggered by the callback does not run it again.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Function0<Unit> callback;
    public OnceLayoutListener(View view, Function0<Unit> callback){
        this.view = view;
        this.callback =  callback;
    }

    @Override
    public final void onGlobalLayout(){
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.invoke();
    }
}
