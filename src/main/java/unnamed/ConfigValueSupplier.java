package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Small lambdas without arguments, chosen by kind: 0 is the label of the "list" player menu style,
 * 9 the action of a row in the event list, which only closes the sheet. The other kinds (7 after a
 * provider update, 8 the local provider's availability, 16 the channel name map, 23 at launch,
 * 25 a settings migration, 26 after a VOD change) have lost their bodies: they throw.
 */
public final class ConfigValueSupplier implements Function0 {
    public final int kind;

    public ConfigValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return App.appContext.getString(R.string.pla_menu_type_side);
            case 9:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
