package unnamed;

import kotlin.Unit;

/**
 * The daily playlist update: stores the time of this check (setting "100", read by
 * ChannelRepository.checkAutoUpdate), marks the coming load as an update (the Updated group is
 * shown and the guide is reloaded if it is older) and syncs the providers.
 */
public final class UpdateCheckTask implements Function0<Unit> {
    public final ChannelRepository repository;
    public final boolean manual;

    public UpdateCheckTask(ChannelRepository repository, boolean manual) {
        this.repository = repository;
        this.manual = manual;
    }

    @Override
    public final Unit invoke() {
        long now = System.currentTimeMillis() + Clock.offset;
        AppSettings.putString("100", String.valueOf(now));
        this.repository.lastCacheTime = now;
        this.repository.reloadPending = true;
        // Off the main thread, with no progress listener and no completion callback; bit 16
        // marks an automatic run.
        int mask = this.manual ? 10 : 26;
        Clock.execute(() -> ChannelRepository.sync(this.repository, null, null, null, mask));
        return Unit.INSTANCE;
    }
}
