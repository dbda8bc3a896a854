/*
 * Interface with three methods. dispatch takes a TimestampAdjuster, an ExtractorOutput and an
 * IdSequence. flush takes no arguments. writeMessage takes an int code with a ParsableByteArray
 * and may fail with a ParserException.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorOutput;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.ParserException;

public interface FrameSink {
    void dispatch(TimestampAdjuster workerPool, ExtractorOutput decoderFactory, IdSequence callback);

    void flush();

    void writeMessage(int messageCode, ParsableByteArray messageArgs) throws ParserException;
}
