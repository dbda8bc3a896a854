/*
 * Compares the leading bytes of the store's source against two signatures. On a match it builds a
 * SuspendingProvider over the same store, and otherwise it returns null. All instances compare
 * equal and share the class's hash.
 */
package unnamed;

// Creates a provider when the source starts with one of the known signatures
public final class SignatureDecoderFactory implements Base64Codec {
    @Override
    public final Provider create(ProviderContext context, ConversionContext conversionContext) {
        try {
            var source = context.store.source();
            var sig1 = SignatureBytes.FIRST_SIGNATURE;
            var sig2 = SignatureBytes.SECOND_SIGNATURE;
            return (source.rangeEquals(0L, sig1) || source.rangeEquals(0L, sig2))
                ? new SuspendingProvider(context.store, conversionContext) : null;
        } catch (Throwable t) {
            // Any caught Throwable, checked ones included, is rethrown unchanged, neither wrapped
            // nor declared.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof SignatureDecoderFactory;
    }

    @Override
    public final int hashCode() {
        return SignatureDecoderFactory.class.hashCode();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
