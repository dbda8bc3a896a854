package unnamed;

/**
 * Kind 3: whether a VOD screen shows folders in their own list. That list sits above the
 * horizontal poster row (vod_dir_list_holder over vod_list_hor_holder), so it is used in the
 * horizontal layouts; the other layouts list folders among the items.
 */
public final class DirectoryModeInit implements Function0<Boolean> {
    public final int kind;
    public final VodScreen screen;

    public DirectoryModeInit(int kind, VodScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Boolean invoke() {
        switch (kind) {
            case 3:
                return screen.isHorizontalLayout;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
