/*
 * Refreshes a player state's current and next programme from the channel repository, but only
 * while the given position is still current and a permit of the shared guide semaphore is free.
 */
package unnamed;

import kotlin.Unit;

import java.util.concurrent.Semaphore;

public final class SemaphoreTask implements Function0 {
    public final PlayerState playerState;
    public final long position;

    public SemaphoreTask(PlayerState playerState, long j) {
        this.playerState = playerState;
        this.position = j;
    }

    @Override
    public final Object invoke() {
        Semaphore semaphore = ActionHelper.guideSemaphore;
        PlayerState playerState = this.playerState;
        // tryAcquire does not wait: when another refresh holds the permit this call just returns,
        // and the permit is released in finally even if a lookup throws.
        if (playerState.isCurrent(this.position) && semaphore.tryAcquire()) {
            try {
                ChannelRepository channelRepository = AppState2.repository;
                playerState.currentEvent = ChannelRepository.getCurrentProgram(channelRepository, playerState.channel, false, 0L, 6);
                playerState.nextEvent = ChannelRepository.getCurrentProgram(channelRepository, playerState.channel, true, 0L, 4);
            } finally {
                semaphore.release();
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
