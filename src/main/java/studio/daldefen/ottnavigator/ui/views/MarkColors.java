package studio.daldefen.ottnavigator.ui.views;

/**
 * The colours of a channel's mark card by the label's style (CardImageCache.ensureMarkCard). The
 * palette is lost in this copy: forStyle throws.
 */
public final class MarkColors {
    private MarkColors() {
    }

    public static MarkColors forStyle(int style) {
        throw new IllegalStateException("mark card colours are lost in this copy");
    }
}
