package unnamed;

import studio.daldefen.ottnavigator.ChannelSettings;

/**
 * What runs once a VOD node was loaded again for the VOD player's panel (DispatchingCallable kind
 * 4); its work is lost in this copy, so every kind throws.
 */
public final class ChapterUpdate implements Function0 {
    public final ChannelSettings settings;
    public final ChapterNode chapter;
    public final int kind;

    public ChapterUpdate(ChannelSettings settings, ChapterNode chapter, int kind) {
        this.settings = settings;
        this.chapter = chapter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("ChapterUpdate kind " + this.kind + " is lost in this copy");
    }
}
