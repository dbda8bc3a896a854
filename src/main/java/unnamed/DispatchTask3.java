/*
 * Defers a call that takes a target, a tag and three arguments until a Runnable runs. run picks
 * one of two bridge entries by taskType. It then passes all five values to AppLovinCaseBridge.call
 * along with a class name and a method name.
 */
package unnamed;

import android.app.Activity;

import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAdFormat;

import java.util.Map;

public final class DispatchTask3 implements Runnable {
    public final int taskType;
    public final Object target;
    public final String tag;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;

    public DispatchTask3(Object target, String tag, Object firstArg, Object secondArg, Object thirdArg, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.tag = tag;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        String tag = this.tag;
        Object target = this.target;
        // taskType 0 selects the EventServiceImpl entry; any other value selects the second entry.
        if (taskType == 0) {
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.sdk.EventServiceImpl", "b", target, tag, firstArg, secondArg, thirdArg);
        }
        else {
            com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.m6", "q", target, tag, firstArg, secondArg, thirdArg);
        }
    }
}
