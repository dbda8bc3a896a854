package unnamed;

/**
 * The player's side menu (PlayerActivity.sideMenu, opened by LambdaDispatcher 15, which nothing
 * in this copy builds). What it showed is not in this copy: open throws.
 */
public final class PlayerSideMenu {
    public final Object open(Object selection) {
        throw new IllegalStateException("PlayerSideMenu.open is lost in this copy");
    }
}
