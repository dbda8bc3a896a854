package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writers handed to the keyed cache (SyncCache.write). Kind 1 writes the guide candidates found
 * for a channel as the "peek" entry: a list of candidates, each its display name, its other names
 * and its guide id, in the order DeferredAction7 kind 8 reads them back. Other kinds are lost.
 */
public final class ResultAction implements Function1 {
    public final int kind;
    public final Object target;

    public ResultAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1: {
                List candidates = (List) this.target;
                MessagePacker sink = (MessagePacker) obj;
                try {
                    if (candidates.isEmpty()) {
                        sink.packer.writeNil();
                    } else {
                        sink.packer.writeArrayHeader(candidates.size());
                        for (Object item : candidates) {
                            Candidate candidate = (Candidate) item;
                            sink.packString(candidate.sources.get(0));
                            sink.packList(candidate.sources.subList(1, candidate.sources.size()));
                            sink.packString(candidate.id);
                        }
                    }
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
