package unnamed;

/**
 * The check state of the restore menu's "delete the backup after restore" row (kind 4). Its row
 * flips the flag through ToggleAction 4; the export header then carries 'e'.
 */
public final class AutoDeleteAction implements Function0 {
    public final int kind;
    public final KeyOptions options;

    public AutoDeleteAction(int kind, KeyOptions options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        return this.options.disabled;
    }
}
