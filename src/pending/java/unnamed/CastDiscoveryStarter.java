/*
 * Starts device discovery for casting the first time it runs and can refresh it later. Setup runs
 * under CastStreamType.lock. The discovery manager is published only after prepare and start
 * succeed, so a failed attempt leaves discovery null and the next call tries again.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.integration.cast.CastStreamType;

public final class CastDiscoveryStarter implements Function0 {
    public final boolean forceRefresh;

    public CastDiscoveryStarter(boolean forceRefresh) {
        this.forceRefresh = forceRefresh;
    }

    @Override
    public final Object invoke() {
        boolean forceRefresh = this.forceRefresh;
        int started;
        // Discovery is created only once; later calls refresh only when forced.
        synchronized (CastStreamType.lock) {
            if (CastStreamType.discovery != null) {
                started = 0;
            } else {
                try {
                    CastStreamType.session = CastStreamType.createSession();
                    DiscoveryManager manager = DiscoveryFactory.create();
                    Base64Codec listener = CastStreamType.listener;
                    manager.listeners.add(listener);
                    manager.prepare();
                    manager.start();
                    CastStreamType.discovery = manager;
                    started = 1;
                } catch (Exception e) {
                    CastStreamType.discovery = null;
                    return Unit.INSTANCE;
                }
            }
        }
        // Follow-up work runs after the lock is released: a delayed DeferredAction, then one
        // KeyedAction for each line of listSetting.
        if (started != 0) {
            Clock.scheduleDelayed((long) MathUtils.scale(30, 1000.0), new DeferredAction(7));
            for (String s : AppSettings.listSetting.split('\n', false)) {
                Clock.schedule(new KeyedAction(s, 1));
            }
        }
        if (started != 0 || forceRefresh) {
            CastStreamType.refresh();
        }
        return Unit.INSTANCE;
    }
}
