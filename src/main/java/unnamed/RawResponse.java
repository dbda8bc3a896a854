package unnamed;

import java.util.List;

/**
 * The answer a DNS client of the DNS copy got for one question (RequestGateway.send): the
 * response code of the reply and its answer records.
 */
public final class RawResponse {
    public final int responseCode;
    public final List<?> answers;

    public RawResponse(int responseCode, List<?> answers) {
        this.responseCode = responseCode;
        this.answers = answers;
    }
}
