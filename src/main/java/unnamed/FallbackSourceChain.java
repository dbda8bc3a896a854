/*
 * Chooses one HelloRequestBuilder from a list and then routes requests to it. The first caller
 * takes the busy flag. tryNext then removes candidates in list order and sends each a hello
 * through a RequestCallback. Callers that arrive while busy is held are rescheduled after 100 ms.
 * When no candidates remain, the first builder given to the constructor becomes the delegate. Once
 * delegate is set, sendRequest forwards to it directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FallbackSourceChain extends HelloRequestBuilder {
    public final CopyOnWriteArrayList<HelloRequestBuilder> pending;
    public final Set<HelloRequestBuilder> seen;
    public final AtomicBoolean busy;
    /**
     * First entry of the constructor list, which also stays in pending and so is offered as a
     * candidate first; an empty list makes the constructor throw, since first has no element.
     */
    public final HelloRequestBuilder fallback;
    /**
     * Volatile so that a delegate written on one thread is seen by the fast path in sendRequest on
     * another.
     */
    public volatile HelloRequestBuilder delegate;

    public FallbackSourceChain(List<? extends HelloRequestBuilder> calls) {
        this.pending = new CopyOnWriteArrayList<>();
        this.seen = Collections.newSetFromMap(new IdentityHashMap<>());
        this.busy = new AtomicBoolean(false);
        this.pending.addAll((Collection) calls);
        this.fallback = kotlin.collections.CollectionsKt.first(calls);
    }

    @Override
    public final void sendHello(RequestCallback response) {
        // The chain itself cannot receive a hello; calling sendHello always throws.
        throw new IllegalStateException();
    }

    @Override
    public final void sendRequest(TransformState source, Function22<? super Integer, ? super String, Unit> listener, Function1<? super String, Unit> errorHandler) {
        Logger5 logger5 = Clock.logger;
        StringTable29.decodeString(0);
        HelloRequestBuilder call = this.delegate;
        if (call != null) {
            call.sendRequest(source, listener, errorHandler);
            return;
        }

        // Another caller is still choosing a source, so try again shortly.
        if (!busy.compareAndSet(false, true)) {
            Clock.schedule(Integer.valueOf(100).longValue(), new TaskRunnable3(this, source, listener, errorHandler, 1));
            return;
        }
        // Read again after winning the flag, because a delegate may have been set between the
        // first check and compareAndSet; the flag is released before forwarding.
        HelloRequestBuilder existingCall = this.delegate;
        if (existingCall != null) {
            busy.set(false);
            existingCall.sendRequest(source, listener, errorHandler);
            return;
        }

        tryNext(source, listener, errorHandler);
    }

    public final void tryNext(TransformState source, Function22<? super Integer, ? super String, Unit> listener, Function1<? super String, Unit> errorHandler) {
        Logger5 logger5 = Clock.logger;
        SourceLogger.log(2);

        CopyOnWriteArrayList next = this.pending;
        // Candidates are consumed; a removed builder is not put back into pending here.
        HelloRequestBuilder candidate = next.isEmpty() ? null : (HelloRequestBuilder) next.remove(0);
        HelloRequestBuilder chosen = candidate;
        if (candidate == null) {
            SourceLogger.log(2);

            // The delegate is set before busy is released, so any caller that then wins the flag
            // sees it and forwards.
            delegate = fallback;
            busy.set(false);

            fallback.sendRequest(source, listener, errorHandler);
            return;
        }
        chosen.sendHello(new RequestCallback(this, chosen, source, listener, errorHandler, 1));
    }
}
