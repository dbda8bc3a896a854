package unnamed;

/**
 * The actions of a popup menu, chosen by kind (MenuActionLambda 1 builds kind 18 over the host
 * screen). The kinds' actions are lost in this copy: nothing reads them.
 */
public final class ActionMenu {
    public final int kind;
    public final androidx.fragment.app.Fragment host;

    public ActionMenu(int kind, androidx.fragment.app.Fragment host) {
        this.kind = kind;
        this.host = host;
    }
}
