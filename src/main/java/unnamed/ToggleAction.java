/*
 * Function that flips one boolean on its KeyOptions each time it runs, chosen by mode. Mode 0
 * flips removable, 4 flips disabled, 5 flips editable, and any other mode flips enabled. Every
 * branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    public final int mode;
    public final KeyOptions options;

    public ToggleAction(KeyOptions keyOptions, int mode) {
        this.mode = mode;
        this.options = keyOptions;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                KeyOptions keyOptions = this.options;
                keyOptions.removable = !keyOptions.removable;
                return Unit.INSTANCE;
            case 4:
                // The backup menu's auto-delete row; AutoDeleteAction reads the same flag.
                this.options.disabled = !this.options.disabled;
                return Unit.INSTANCE;
            case 5:
                // The backup menu's media library row; LambdaDispatcher 5 reads the same flag.
                KeyOptions libraryOptions = this.options;
                libraryOptions.editable = !libraryOptions.editable;
                return Unit.INSTANCE;
            // Modes 1 to 3 and any value not listed above reach this branch.
            default:
                KeyOptions keyOptions2 = this.options;
                keyOptions2.enabled = !keyOptions2.enabled;
                return Unit.INSTANCE;
        }
    }
}
