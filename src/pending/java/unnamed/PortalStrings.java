package unnamed;

/**
 * A hidden string table of the portal session (the names of the paging fields and parameters of
 * the portal's answers). Its data is not in this copy, so it yields no text.
 */
public final class PortalStrings {
    private PortalStrings() {
    }

    public static String decode(int index) {
        throw new UnsupportedOperationException();
    }
}
