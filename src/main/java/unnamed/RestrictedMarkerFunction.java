package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 2: whether a channel is one that the source set aside as restricted while loading
 * (UriPlaylistSource.restrictedItems); those channels are marked as adult.
 */
public final class RestrictedMarkerFunction implements Function1 {
    public final int kind;
    public final UriPlaylistSource source;

    public RestrictedMarkerFunction(int kind, UriPlaylistSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object channel) {
        return this.source.restrictedItems.contains(channel);
    }
}
