package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.util.Log;
import android.widget.OverScroller;

import com.huawei.opendevice.open.PpsAdActivity;

import com.huawei.openalliance.ad.ppskit.AdLogger;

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
                if (scroller.computeScrollOffset()) {
                    int currX = scroller.getCurrX();
                    boolean keepScrolling = (Boolean) list.scrollHandler.invoke((float) (currX - list.pendingScroll));
                    list.pendingScroll = currX;
                    if (keepScrolling) {
                        list.invalidateRows();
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
                try {
                    AdLogger.debug("OaidSettingsUtil", "write NIL_UUID");
                    Context context = (Context)payload;
                    if (context != null) {
                        ContentResolver resolver = context.getContentResolver();
                        if (resolver != null) {
                            SettingsCompat.putString(resolver, "", Boolean.TRUE.toString());
                        }
                    }
                } catch (Throwable ex) {
                    ActionDispatcher4.logError("exception happen ", "OaidSettingsUtil", ex);
                }
            } break;
            default: {
                Context context2 = ((AppSetIdStore)payload).context;
                long u = AppSetIdStore.getPreferences(context2).getLong("app_set_id_last_used_time", -1L);
                long deadline = u != -1L ? u + 33696000000L : -1L;
                if (deadline != -1L && System.currentTimeMillis() > deadline) {
                    if (!AppSetIdStore.getPreferences(context2).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", String.valueOf(context2.getPackageName()).length() != 0 ? "Failed to clear app set ID generated for App ".concat(String.valueOf(context2.getPackageName())) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context2.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        Log.e("AppSet", String.valueOf(context2.getPackageName()).length() != 0 ? "Failed to clear app set ID last used time for App ".concat(String.valueOf(context2.getPackageName())) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
            }
        }
    }
}
