package unnamed;

import android.view.KeyEvent;
import android.view.View;

public final class UnhandledKeyListener implements View.OnUnhandledKeyEventListener {
    public final LifecycleExtensionsKt handler;

    public UnhandledKeyListener(LifecycleExtensionsKt handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onUnhandledKeyEvent(View view, KeyEvent event) {
        return handler.onUnhandledKey(event);
    }
}
