package unnamed;

/**
 * Lost lambda, kind 16 (ThumbnailLoader.requestTileImage): loads the picture of a VOD tile's item
 * in the background and hands it to the tile's LoadCallback. Its body is lost: it throws.
 */
public final class DetailsTask implements Function0 {
    public final ChapterNode item;
    public final ItemState state;
    public final LoadCallback callback;
    public final int kind;

    public DetailsTask(ChapterNode item, ItemState state, LoadCallback callback, int kind) {
        this.item = item;
        this.state = state;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
