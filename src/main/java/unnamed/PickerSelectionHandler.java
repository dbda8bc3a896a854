package unnamed;

import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Receives the choice of a ChannelPicker (the checked labels, then the items shown). Kind 1 is the
 * refresh-rate blacklist: the checked modes are stored joined with commas, the form DisplayModes
 * splits again to preselect them.
 */
public final class PickerSelectionHandler implements Function2 {
    public final int kind;

    public PickerSelectionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked, Object items) {
        SettingsDefaults2.blacklistAfrModes.set(TextUtils.join(",", (Iterable) checked));
        return Unit.INSTANCE;
    }
}
