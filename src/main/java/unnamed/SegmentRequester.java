/*
 * Fetches count segments from a URL, beginning at start, and returns them as a RequestResult.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface SegmentRequester {

  RequestResult request(String method, String url, long start, int count, List<String> segmentURIQ) throws IOException;

}
