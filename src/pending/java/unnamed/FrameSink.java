package unnamed;

public interface FrameSink {
    void dispatch(TimestampAdjuster workerPool, Renderer decoderFactory, IdSequence callback);

    void flush();

    void writeMessage(int messageCode, ParsableByteArray messageArgs) throws MalformedDataException;
}
