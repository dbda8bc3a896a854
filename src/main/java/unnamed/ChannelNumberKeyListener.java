/*
 * Builds a channel number from digit keys pressed in a dialog and acts on each key when it is
 * released. Digits append to the owner's number, delete drops the last digit, back closes the
 * dialog, and confirm closes it and switches channel. Before switching, confirm reuses the owner's
 * last lookup when it was for the same number, and posts a new lookup otherwise. Every handled
 * release first cancels the owner's pending dismiss.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import studio.daldefen.ottnavigator.App;

public final class ChannelNumberKeyListener implements DialogInterface.OnKeyListener {
    public final ChannelNumberSwitcher owner;

    public ChannelNumberKeyListener(ChannelNumberSwitcher switcher) {
        this.owner = switcher;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        int action = keyEvent.getAction();
        // Action 0 is KeyEvent.ACTION_DOWN, and codes 7 to 16 are KEYCODE_0 to KEYCODE_9. A digit
        // press is consumed only when the app reports ready; the digit itself is applied on
        // release.
        if (action == 0) {
            if (7 <= i && i < 17) {
                App app = App.appContext;
                if ((app == null ? null : app).isReady()) {
                    return true;
                }
            }
        } else if (action == 1) {
            boolean contains = KeyCodeSets.backKeys.contains(i);
            ChannelNumberSwitcher channelNumberSwitcher = this.owner;
            if (contains) {
                channelNumberSwitcher.cancelPendingDismiss();
                dialogInterface.dismiss();
                return true;
            }
            Pair3 pair3 = null;
            // Code 67 is KEYCODE_DEL; integer division drops the last digit, so 123 becomes 12 and
            // a single digit becomes 0.
            if (i == 67) {
                channelNumberSwitcher.cancelPendingDismiss();
                channelNumberSwitcher.number /= 10;
                channelNumberSwitcher.showNumber();
                return true;
            }
            if (KeyCodeSets.confirmKeys.contains(i)) {
                channelNumberSwitcher.cancelPendingDismiss();
                channelNumberSwitcher.switchSeq++;
                dialogInterface.dismiss();
                int i2 = channelNumberSwitcher.number;
                Pair3 pair32 = channelNumberSwitcher.lastSwitch;
                // The cached pair is used only when its first value equals the typed number; a
                // matching pair with no channel consumes the key without switching.
                if (pair32 != null && ((Number) pair32.first).intValue() == i2) {
                    pair3 = pair32;
                }
                if (pair3 == null) {
                    Logger5 logger5 = Clock.logger;
                    Clock.post(new ChannelNumberLookup(i2, 0, channelNumberSwitcher));
                    return true;
                }
                Channel2 channel2 = (Channel2) pair3.second;
                if (channel2 != null) {
                    channelNumberSwitcher.onSelected.invoke(channel2);
                    return true;
                }
                return true;
            } else if (7 <= i && i < 17) {
                channelNumberSwitcher.cancelPendingDismiss();
                int iIntValue = channelNumberSwitcher.number;
                // A zero value is replaced by the new digit rather than prefixed. Past four digits
                // only the newest digit is kept, for example 1234 then 5 gives 12345 and then 5.
                channelNumberSwitcher.number = iIntValue == 0 ? i - 7 : (iIntValue * 10) + (i - 7);
                if (channelNumberSwitcher.number > 9999) {
                    channelNumberSwitcher.number %= 10;
                }
                channelNumberSwitcher.showNumber();
                return true;
            }
        }
        // Other keys and actions return false, leaving them to the dialog's default handling.
        return false;
    }
}
