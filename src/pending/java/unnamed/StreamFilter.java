package unnamed;

import java.io.InputStream;

public interface StreamFilter extends StateQuery {
    public InputStream wrapStream(InputStream input, DataStream source);

    public int getFlags();
}
