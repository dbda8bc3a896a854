package unnamed;

import java.io.Reader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reads the whole answer of a request into the holder (LookupCallable kind 1; ResultCallback
 * names other work under the same kinds).
 */
public final class ReaderTextCallback implements Function1 {
    public final ChannelInfo result;
    public final int kind;

    public ReaderTextCallback(ChannelInfo result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        this.result.value = kotlin.io.TextStreamsKt.readText((Reader) obj);
        return Unit.INSTANCE;
    }
}
