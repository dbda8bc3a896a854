/*
 * Makes one of two static AppLovin calls on run, picked by the mode fixed at construction. The
 * five Object fields are cast only then to that call's parameter types, so a field of the wrong
 * type for the mode fails with ClassCastException at run time, not when the runnable is built.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.sdk.AppLovinAd;

import java.util.Map;

/**
 * The AppLovin meanings of DispatchRunnable11: mode 1 and the default only forward the five
 * fields, in order, to AppLovin methods, whatever the field names say.
 */
public final class MediationDispatchRunnable implements Runnable {
    public final int mode;
    public final Object target;
    public final Object callable;
    public final Object latch;
    public final Object counter;
    public final Object flag;
    public MediationDispatchRunnable(Object target, Object callable, Object latch, Object counter, Object flag, int mode) { this.mode = mode;this.target = target;this.callable = callable;this.latch = latch;this.counter = counter;this.flag = flag; }

    @Override
    public final void run() {
        // Only mode 1 picks MediationServiceImpl.c.
        switch (this.mode) {
            case 1: {
                MediationServiceImpl.c((MediationServiceImpl)this.target, (com.applovin.impl.g3)this.callable, (Map)this.latch, (Map)this.counter, (Activity)this.flag);
                return;
            }
            // Every other mode value, 0 included, lands here.
            default:
                com.applovin.impl.r2.f((com.applovin.impl.r2)this.target, (Controller)this.callable, (AppLovinAd)this.latch, (ViewGroup)this.counter, (Activity)this.flag);
                return;
        }
    }
}
