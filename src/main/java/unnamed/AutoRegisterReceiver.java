/*
 * Registers a broadcast receiver for a fixed list of actions and records each registration in a
 * static map from context to receivers. register first calls unregister, which removes every
 * receiver of the same concrete class recorded for that context. It then registers again only if
 * shouldRegister allows it. The map holds its context keys weakly, so a context's list is dropped
 * once nothing else holds that context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public abstract class AutoRegisterReceiver extends BroadcastReceiver {
    public static final WeakHashMap<Context, List<AutoRegisterReceiver>> receiversByContext = new WeakHashMap<>();
    public final String[] actions;

    public AutoRegisterReceiver(String... strArr) {
        this.actions = strArr;
    }

    /**
     * Hook for subclasses. Returning false makes register only clear earlier registrations of this
     * class without adding a new one.
     */
    public boolean shouldRegister() {
        return true;
    }

    public final void register(Context context) {
        if (context != null) {
            // Clearing first means a second register on the same context replaces this class's
            // registration instead of adding a duplicate.
            unregister(context);
            if (shouldRegister()) {
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    for (String str : this.actions) {
                        intentFilter.addAction(str);
                    }
                    // API level 33 and above use the overload that takes a flags argument.
                    if (Build.VERSION.SDK_INT >= 33) {
                        context.registerReceiver(this, intentFilter, 4);
                    } else {
                        context.registerReceiver(this, intentFilter);
                    }
                    WeakHashMap<Context, List<AutoRegisterReceiver>> weakHashMap = receiversByContext;
                    List<AutoRegisterReceiver> list = weakHashMap.get(context);
                    if (list == null) {
                        list = new ArrayList<>();
                        weakHashMap.put(context, list);
                    }
                    list.add(this);
                } catch (IllegalStateException e) {
                    Logger5 logger5 = Clock.logger;
                    Clock.logException(e, null);
                }
            }
        }
    }

    public final void unregister(Context context) {
        List list;
        if (context == null || (list = (List) receiversByContext.get(context)) == null) {
            return;
        }
        List<AutoRegisterReceiver> arrayList = new ArrayList<>();
        for (Object obj : list) {
            // Matches by exact runtime class, not by identity, so other instances of the same
            // subclass registered earlier are removed too.
            if (((AutoRegisterReceiver) obj).getClass().equals(getClass())) {
                arrayList.add((AutoRegisterReceiver) obj);
            }
        }
        if (arrayList.isEmpty()) {
            return;
        }
        for (AutoRegisterReceiver autoRegisterReceiver : arrayList) {
            Logger5 logger5 = Clock.logger;
            try {
                context.unregisterReceiver(autoRegisterReceiver);
            } catch (Exception e) {
                Logger5 logger52 = Clock.logger;
                Clock.logException(e, null);
            }
        }
        // Removal happens after the loop so the list is not changed while it is iterated; entries
        // are removed even if unregisterReceiver threw for them.
        list.removeAll(arrayList);
    }
}
