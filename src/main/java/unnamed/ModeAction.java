/*
 * Callback whose mode chooses one of two actions on a ChannelSettings owner. Mode 0 releases the
 * presenter's player and returns Unit. Any other mode returns the label for the presenter's aspect
 * mode, with its first character upper-cased, so the return type differs by mode.
 */
package unnamed;

import kotlin.Unit;

import java.util.Locale;

public final class ModeAction implements Function0 {
    public final int mode;
    public final studio.daldefen.ottnavigator.ChannelSettings owner;

    public ModeAction(studio.daldefen.ottnavigator.ChannelSettings channelSettings, int i) {
        this.mode = i;
        this.owner = channelSettings;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.owner.presenter.player.release();
                return Unit.INSTANCE;
            default:
                String label = VideoResizeUtils.getResizeModeLabel(this.owner.presenter.aspectMode);
                // An empty label is returned unchanged; this guard keeps charAt(0) from throwing.
                if (label.length() > 0) {
                    char charAt = label.charAt(0);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Only a lower-case first character is converted, using the default locale;
                    // any other character is kept as it is.
                    CharSequence firstChar = Character.isLowerCase(charAt) ? Preconditions2.toUpperCase(charAt, Locale.getDefault()) : String.valueOf(charAt);
                    // Rebuilds the label from the possibly converted first character, with
                    // Helpers2.appendSubstring adding the original label from index 1.
                    label = Helpers2.appendSubstring(stringBuilder, firstChar.toString(), label, 1);
                }
                return label;
        }
    }
}
