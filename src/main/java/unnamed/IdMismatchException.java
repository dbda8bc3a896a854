package unnamed;

/**
 * Thrown when a response's ID does not match the request's ID.
 */
public final class IdMismatchException extends ResponseException {

    public IdMismatchException(final DnsMessage response, final DnsMessage request) {
        super(StringHelper.concat(response.id, "The response's ID doesn't matches the request ID. Request: ",
                request.id, ". Response: "));
    }
}
