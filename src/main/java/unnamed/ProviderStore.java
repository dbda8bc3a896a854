package unnamed;

import okio.BufferedSource;

/**
 * The bytes of one image to decode: source() peeks at them (decoder factories check the
 * leading signature), open() hands the stream to the decoder.
 */
public abstract class ProviderStore {
    public abstract BufferedSource source();

    public abstract BufferedSource2 open();
}
