package unnamed;

/** The constants that ValueSupplier kind 5 supplies (an enum's values()); which enum it was is lost in this copy. */
public final class SupplierEnum {
    private SupplierEnum() {
    }

    public static Object[] values() {
        throw new IllegalStateException("SupplierEnum.values is lost in this copy");
    }
}
