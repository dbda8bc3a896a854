/*
 * Exception for an unaccepted HTTP response. It holds the response code and header fields, builds
 * its message from the code, and uses the fixed error code 2004.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class InvalidResponseCodeException extends HttpDataSourceException {
    public final Map<String, List<String>> headerFields;
    public final int responseCode;

    public InvalidResponseCodeException(int responseCode, DataSourceException dataSourceException, Map headerFields) {
        super(DispatchingAction.concatWithInt(responseCode, "Response code: "), dataSourceException, 2004);
        this.responseCode = responseCode;
        this.headerFields = headerFields;
    }
}
