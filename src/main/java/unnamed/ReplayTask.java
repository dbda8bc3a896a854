package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * Posted by the provider update about 2 s after an account's channels were loaded (not for remote item
 * providers), with the account, its channels and the update, by kind. The body of kind 10 is not in this copy
 * and nothing shows its work, so it does nothing (it is on the update's normal path); other kinds throw.
 */
public final class ReplayTask implements Function0 {
    public final Account2 account;
    public final List<Channel2> channels;
    public final ProviderUpdateTask update;
    public final int kind;

    public ReplayTask(Account2 account, List<Channel2> channels, ProviderUpdateTask update, int kind) {
        this.account = account;
        this.channels = channels;
        this.update = update;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 10:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
