package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * One read of a guide file for one source: the channels it may fill (collector, sink), the ids it
 * knows, and the range of programme times seen so far (StatsRecorder keeps minStart to maxEnd,
 * -1 while nothing is seen).
 */
public final class EpgResponse {
    public final EpgManager manager;
    public final EpgManagerOptions config;
    public final EpgParser parser;
    public final EpgSource source;
    public final MapCollector collector;
    public final MapSink sink;
    public long minStart = -1L;
    public long maxStart = -1L;
    public long minEnd = -1L;
    public long maxEnd = -1L;
    /** The channels of the id asked last (StatsRecorder.queryStatus). */
    public final ArrayList<Channel2> channels = new ArrayList<>();
    /** Channel ids this read looks for; queries for others are skipped. */
    public final HashSet<String> ids = new HashSet<>();
    public boolean ready;
    public int version;

    public EpgResponse(EpgManager manager, EpgManagerOptions config, EpgParser parser, EpgSource source, MapCollector collector, MapSink sink) {
        this.manager = manager;
        this.config = config;
        this.parser = parser;
        this.source = source;
        this.collector = collector;
        this.sink = sink;
    }

    /** Reads the guide from stream (gzip or packed, any charset) and returns the result code, 0 when it loaded. */
    public final int readFrom(String uri, BufferedInputStream stream) {
        return ((Number) new CallbackDispatcher4(new EpgUriReader(uri), this).invoke(stream)).intValue();
    }

    /** The text stream of a guide file in charset: a UTF-8 byte order mark is skipped. */
    public final InputStream decode(BufferedInputStream stream, Charset charset) throws java.io.IOException {
        if (charset == java.nio.charset.StandardCharsets.UTF_8 || "UTF-8".equals(charset.name())) {
            stream.mark(3);
            if (stream.read() != 0xef || stream.read() != 0xbb || stream.read() != 0xbf) {
                stream.reset();
            }
        }
        return stream;
    }

    /** Reads the guide text through the parser; 0 when it was read. */
    public final int parse(BufferedReader reader) throws Exception {
        int result = this.parser.parse(reader, this);
        this.ready = true;
        return result;
    }

    /**
     * Two times of channel (StatsRecorder.currentDateCode takes the earliest first minus second,
     * less two days, as the date a guide request starts from); which times they are is lost in this
     * copy.
     */
    public final long[] rangeOf(Channel2 channel) {
        throw new IllegalStateException("guide channel range is lost in this copy");
    }

    /** Puts the channels of guide id into channels (StatsRecorder.queryStatus); lost in this copy. */
    public final void pruneChannels(String id, ArrayList<Channel2> channels) {
        throw new IllegalStateException("guide channel lookup is lost in this copy");
    }
}
