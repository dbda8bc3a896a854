package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 15 the device-type row's show check (its slot 11, DialogRenderer.isVisible), 16 the
 * navigation-bar row's change action (SettingsPage); 26 to 29 MenuCatalog rows.
 */
public final class PrefItemFactory implements Function1 {
    public final int kind;

    public PrefItemFactory(int kind) {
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
