package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The follow-up request that a report server's status reply schedules (LambdaDispatcher2 kind 9).
 * What it sends is lost in this copy, so it refuses.
 */
public final class DelayedRequest implements Function0 {
    public final List items;
    public final RequestSender sender;

    public DelayedRequest(List items, RequestSender sender) {
        this.items = items;
        this.sender = sender;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("DelayedRequest is lost in this copy");
    }
}
