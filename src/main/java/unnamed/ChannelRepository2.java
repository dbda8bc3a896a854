package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Markers providers put after the names of adult channels; taken off in adult groups. */
public final class ChannelRepository2 {
    public static final Lazy<List<String>> ADULT_SUFFIXES = LazyKt.lazy(() -> Arrays.asList(
            "(18+)", "[18+]", "18+", "(XXX)", "[XXX]", "XXX"));

    private ChannelRepository2() {
    }
}
