/*
 * Holds a playlist URL together with the segments fetched for it, as string-payload pairs.
 */
package unnamed;

import java.util.List;

public final class RequestResult {

  public final List<Pair3<String,SegmentPayload>> segments;
  public final String playlistUrl;

  public RequestResult(String playlistUrl, List<Pair3<String,SegmentPayload>> segments) {
    this.segments = segments;
    this.playlistUrl = playlistUrl;
  }

}
