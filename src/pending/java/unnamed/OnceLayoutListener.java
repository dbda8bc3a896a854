package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnceLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Callback5<VoidResult> callback;
    public OnceLayoutListener(View view, Callback5<VoidResult> callback){
        this.view = view;
        this.callback =  callback;
    }

    @Override
    public final void onGlobalLayout(){
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        callback.invoke();
    }
}
