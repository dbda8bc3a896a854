package unnamed;

import kotlin.Unit;

/**
 * Provider update work for one account, by kind. Kind 1 (posted by ProviderUpdateTask when the account's
 * update interval has passed): the account's channels are updated in the background
 * (ChannelRepository.sync for that account; mask 26: no progress text, no report, not manual).
 */
public final class PlayerFunction implements Function0 {
    public final Account2 account;
    public final int kind;

    public PlayerFunction(Account2 account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                Clock.runAsync(() -> ChannelRepository.sync(AppState2.repository, null, this.account, null, 26));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
