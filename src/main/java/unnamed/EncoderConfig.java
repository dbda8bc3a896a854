package unnamed;

import java.util.HashMap;

/**
 * The JSON encoder settings CastPlaybackTimeline's upload passes to JsonEncoder, in its argument
 * order: the class encoders, the value encoders, the fallback encoder and whether nulls are written.
 */
public final class EncoderConfig {
    public HashMap typeAdapters;
    public HashMap fallbackAdapter;
    public FallbackEncoder serializeNulls;
    public boolean validFlag;
}
