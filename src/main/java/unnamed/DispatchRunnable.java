/*
 * Runs one of several actions chosen by a mode number, with up to three untyped arguments. In mode
 * 0 it checks a condition and, while the condition holds, schedules the same condition, action and
 * tag again on PollingScheduler.instance. The other modes pass the three arguments through
 * AppLovinCaseBridge.call to a named class and method.
 */
package unnamed;

import android.app.Activity;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.List;
import java.util.Map;

public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Note the argument order: the three values come first and the mode last.
     */
    public DispatchRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Polling form: always mode 0, with the tag kept in third and the action in second.
     */
    public DispatchRunnable(Function0 condition, Function0 action, String tag) {
        this.mode = 0;
        this.first = condition;
        this.third = tag;
        this.second = action;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                Function0 condition = (Function0) first;
                String tag = (String) third;
                Function0 action = (Function0) second;
                // The condition returning false ends the polling; true schedules another round
                // rather than running the action here.
                if (((Boolean) condition.invoke()).booleanValue()) {
                    PollingScheduler.instance.schedule(condition, action, tag);
                    return;
                }
                return;
            case 1:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.g1", "a", first, second, third);
                return;
            case 2:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.h", "l", first, second, third);
                return;
            // Any mode other than 0, 1 or 2 takes this route.
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.x2", "g", first, second, third);
                return;
        }
    }
}
