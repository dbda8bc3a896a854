/*
 * Runs one of several deferred jobs chosen by kind, casting target to the type that job needs: a
 * frame of a GuideList fling, a script load into a PpsAdActivity, a settings write through a
 * Context, or an expiry check passed to AppSetIdBridge. Any kind other than 0, 1 or 2 takes the
 * last job.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.widget.OverScroller;

import com.huawei.opendevice.open.PpsAdActivity;

import com.huawei.openalliance.ad.ppskit.AdLogger;

import com.google.android.gms.internal.appset.AppSetIdBridge;

import studio.daldefen.ottnavigator.ui.widget.guide.GuideList;

public final class MultiTask implements Runnable {
    public final Object target;
    public final int kind;

    public MultiTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int param = this.kind;
        Object payload = this.target;
        switch (param) {
            case 0: {
                GuideList list = (GuideList)payload;
                OverScroller scroller = list.scroller;
                // Each frame sends the handler the distance moved since the last frame, e.g.
                // pendingScroll 100 and currX 130 give 30.0; pendingScroll is updated before the
                // branch so the next frame measures from here.
                if (scroller.computeScrollOffset()) {
                    int currX = scroller.getCurrX();
                    boolean keepScrolling = (Boolean) list.scrollHandler.invoke((float) (currX - list.pendingScroll));
                    list.pendingScroll = currX;
                    if (keepScrolling) {
                        list.invalidateRows();
                        // Reposting this same runnable keeps the fling going frame by frame until
                        // the handler returns false or the scroller reports no more movement.
                        list.postOnAnimation(this);
                    } else {
                        scroller.forceFinished(true);
                    }
                }
            } break;
            case 1: {
                AdLogger.info("InjectableBaseWebActivity", "inject portraitInfo.");
                ((PpsAdActivity)payload).c0.loadUrl("javascript:var __injectJs;if(window.ContentInjectJs){__injectJs = window.ContentInjectJs;} else {var iframe = document.getElementById(\"policyFrame\");if(iframe && iframe.contentWindow.ContentInjectJs){__injectJs = iframe.contentWindow.ContentInjectJs;}}if(__injectJs) {__injectJs.injectContent(JSON.stringify(" + ((String)null) + "));}");
            } break;
            case 2: {
                // Any throwable from this job is logged and dropped, so run never throws here; a
                // null context or resolver skips the write.
                try {
                    AdLogger.debug("OaidSettingsUtil", "write NIL_UUID");
                    Context context = (Context)payload;
                    if (context != null) {
                        ContentResolver resolver = context.getContentResolver();
                        if (resolver != null) {
                            android.provider.Settings.Global.putString(resolver, "", Boolean.TRUE.toString());
                        }
                    }
                } catch (Throwable ex) {
                    ActionDispatcher4.logError("exception happen ", "OaidSettingsUtil", ex);
                }
            } break;
            default: {
                // The app set ID store clears an id left unused past its time limit.
                AppSetIdBridge.clearIfExpired(payload);
            }
        }
    }
}
