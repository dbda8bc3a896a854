/*
 * Two ways to obtain a Response2: from a request string, or from a boolean flag; each may throw
 * IOException.
 */
package unnamed;

import java.io.IOException;

public interface ResponseSource {
    Response2 fetch(String request) throws IOException;

    Response2 fetchCached(boolean enabled) throws IOException;
}
