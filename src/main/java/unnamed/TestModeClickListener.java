/*
 * Forwards a click to the class com.applovin.impl.mediation.debugger.ui.testmode.a through
 * AppLovinCaseBridge.call, passing the owner and the clicked view. Kind 0 calls method d, and
 * every other kind calls method b.
 */
package unnamed;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public TestModeClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.debugger.ui.testmode.a", "d", this.owner, view);
                return;
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.debugger.ui.testmode.a", "b", this.owner, view);
                return;
        }
    }
}
