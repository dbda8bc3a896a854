package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The focus handler BrowserDialog gives its adapter (kind 13 of a lost dispatcher; PageTask is
 * no function of one argument). What a focused item did is lost in this copy, so it throws;
 * nothing in this copy calls an adapter's onItemFocus.
 */
public final class BrowserFocusHandler implements Function1 {
    public final BrowserDialog dialog;

    public BrowserFocusHandler(BrowserDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object item) {
        throw new IllegalStateException("BrowserDialog focus handler is lost in this copy");
    }
}
