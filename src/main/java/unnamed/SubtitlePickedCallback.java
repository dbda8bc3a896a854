package unnamed;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.VodPlayMenu;

/**
 * Kind 17: the subtitle the OpenSubtitles search (PlayerInfoDialog) picked for the VOD player's
 * menu. Its body is lost: it throws.
 */
public final class SubtitlePickedCallback implements Function1 {
    public final int kind;
    public final VodPlayMenu menu;

    public SubtitlePickedCallback(int kind, VodPlayMenu menu) {
        this.kind = kind;
        this.menu = menu;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
