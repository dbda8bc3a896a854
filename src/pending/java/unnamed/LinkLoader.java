package unnamed;

/** The value Regexes.linkCache keeps for a stream-link report key not seen before. */
public final class LinkLoader implements Function0<Object> {
    @Override
    public final Object invoke() {
        return Boolean.TRUE;
    }
}
