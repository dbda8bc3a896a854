package unnamed;

public final class CastConnectionStub extends BinderStubBase {
    public final CastController connectionController;

    public CastConnectionStub(CastController connectionController) {
        super("com.google.android.gms.cast.framework.ICastConnectionController");
        this.connectionController = connectionController;
    }
}
