package unnamed;

import android.view.View;

public final class TestModeClickListener implements View.OnClickListener {
    public final int kind;
    public final com.applovin.impl.mediation.debugger.ui.testmode.a owner;

    public TestModeClickListener(com.applovin.impl.mediation.debugger.ui.testmode.a owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                com.applovin.impl.mediation.debugger.ui.testmode.a.d(this.owner, view);
                return;
            default:
                com.applovin.impl.mediation.debugger.ui.testmode.a.b(this.owner, view);
                return;
        }
    }
}
