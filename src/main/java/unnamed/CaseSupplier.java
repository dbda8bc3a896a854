package unnamed;

/** The key table source of XorCipher (kind 10). Its key is not in this copy, so it yields none. */
public final class CaseSupplier implements Function0<Object> {
    public final int kind;

    public CaseSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException();
    }
}
