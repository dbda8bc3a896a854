package unnamed;

import kotlin.Unit;

/**
 * The checked row "external player chooser" of the profiles menu (ProfileManager): choosing it
 * turns the setting over. Kind 8 is the only one its sender uses.
 */
public final class ExtPlayerChooserAction implements Function0 {
    public final int kind;

    public ExtPlayerChooserAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Settings2<Boolean> setting = SettingsDefaults2.extPlayerChooser;
        setting.set(Boolean.valueOf(!setting.isEnabled()));
        return Unit.INSTANCE;
    }
}
