package unnamed;

import java.net.URL;

/** One upload of a log batch (CastPlaybackTimeline.sendRequest): where to, the API key if any, and the batch. */
public final class CctRequest {
    public final URL url;
    public final BatchedLogRequest logRequest;
    public final String apiKey;

    public CctRequest(URL url, BatchedLogRequest logRequest, String apiKey) {
        this.url = url;
        this.logRequest = logRequest;
        this.apiKey = apiKey;
    }
}
