/*
 * Runs one of two jobs chosen by kind, both returning Unit. Kind 0 is throttled by a stored
 * timestamp: once StringUtils2.hours(12) has passed on the offset clock, it stores the new time
 * and, only in the main process, schedules SdfFactory(18) after StringUtils2.minutes(2). Any other
 * kind clears the image loader's memory cache when one exists.
 */
package unnamed;

import kotlin.Unit;

import coil.memory.MemoryCache;

import studio.daldefen.ottnavigator.App;

public final class SyncTask implements Function0 {
    public final int kind;
    public final App owner;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                App app = this.owner;
                String key = PrefKeys.byId(3);
                // The stored value is written as whole seconds below, so it is scaled by 1000
                // before being compared with the millisecond clock.
                long lastRun = StringUtils2.orDefault(0, StringUtils2.toIntOrNull(AppSettings.getString(key))) * 1000L;
                if (StringUtils2.hours(12) + lastRun < System.currentTimeMillis() + Clock.offset) {
                    AppSettings.putString(PrefKeys.byId(3), String.valueOf((int) ((System.currentTimeMillis() + Clock.offset) / 1000L)));
                    if (app.isMainProcess()) {
                        Clock.schedule(StringUtils2.minutes(2), new SdfFactory(18));
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                MemoryCache cache = ImageLoaderHolder.get(this.owner).getMemoryCache();
                if (cache != null) {
                    cache.clear();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public SyncTask(App app, int i) {
        this.kind = i;
        this.owner = app;
    }
}
