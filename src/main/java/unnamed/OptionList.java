package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 18 the options of the device-type row, 19 the navigation-bar row's show check (its
 * slot 11, DialogRenderer.isVisible) (SettingsPage); 28 and 29 MenuCatalog rows.
 */
public final class OptionList implements Function1 {
    public final int kind;

    public OptionList(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
