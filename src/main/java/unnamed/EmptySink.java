package unnamed;

/**
 * Sink that discards everything written to it and yields no bytes.
 */
public final class EmptySink
        extends AbstractSink
{
    @Override
    public void update(byte[] array, int index, int length)
    {

    }

    @Override
    public byte[] finish()
    {
        return new byte[0];
    }
}
