package unnamed;

import android.webkit.WebView;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.MaxAd;

public final class TaskRunnable5 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable5(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) first, (com.applovin.impl.g3) second, (MaxAd) third);
                return;
            case 1:
                com.applovin.impl.adview.a.n((com.applovin.impl.adview.a) first, (String) second, (String) third);
                return;
            case 2:
                com.applovin.impl.g1.b((com.applovin.impl.g1) first, (com.applovin.impl.h1) second, (AdTaskCallback) third);
                return;
            default:
                com.applovin.impl.u8.d((WebView) first, (String) second, (com.applovin.impl.x4) third);
                return;
        }
    }
}
