package unnamed;

import java.util.List;

/**
 * The outcome of one DNS question in the DNS copy (what its resolvers return to DnsLookup): the
 * question, the response code of the answer (type; NO_ERROR when the server found the name) and
 * the answer records (getValue).
 */
public final class ResultEnvelope<D> {
    /** The response code of an answer without error. */
    public static final int NO_ERROR = 0;

    public final DnsRecord question;
    public final int type;
    public final List<D> answers;

    public ResultEnvelope(DnsRecord question, RawResponse response, Object unused) {
        this.question = question;
        this.type = response.responseCode;
        this.answers = (List<D>) response.answers;
    }

    public final List<D> getValue() {
        return this.answers;
    }
}
