package unnamed;

import java.io.IOException;

public final class DerObjectProvider implements ViewFactory, DataSourceFactory {
    public final DerSource $this_useAsDerInputStream;

    public DerObjectProvider(DerSource g) {
        this.$this_useAsDerInputStream = g;
    }

    public static DerSequenceValue parseDer(DerSource g) throws IOException {
        try {
            return new DerSequenceValue(new DerInputStreamReader(g.openStream()));
        } catch (IllegalArgumentException ex) {
            throw new WrappedIOException(ex, ex.getMessage());
        }
    }

    @Override
    public final MsgValue newSequence() throws IOException {
        return parseDer(this.$this_useAsDerInputStream);
    }

    @Override
    public final MsgValue create() {
        try {
            return parseDer(this.$this_useAsDerInputStream);
        } catch (IOException e) {
            throw new ParsingException("unable to get DER object", e);
        } catch (IllegalArgumentException e) {
            throw new ParsingException("unable to get DER object", e);
        }
    }
}
