/*
 * Given a channel and a cutoff time, builds a URL from the host's base URL, a pooled path and the
 * channel's normalized id. It fetches that channel's program list, passing a one-entry map that
 * holds the token. Programs that start at or after a positive cutoff are dropped. The list is read
 * from s2.value as soon as fetchStream returns. Null is returned when the id is null, when nothing
 * was fetched, or when no program remains.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TimedItemFilter implements Function22 {

  public final ProgramFeedHost host;
  public final String token;

  public TimedItemFilter(ProgramFeedHost host, String token) {
    this.host  = host;
    this.token = token;
  }

  // Returns the fetched items, dropping those at or past the cutoff when it is positive; null if none remain
  @Override
  public final Object invoke(Object fileSystem, Object mp4VideoID) {
      Channel2 channel   = (Channel2) fileSystem;
      // The second argument is a Long cutoff; zero or a negative value turns filtering off.
      long mp4Boolean = ((Long) mp4VideoID).longValue();

      HttpUrlBuilder httpUrlBuilder = HttpUrlBuilder.Companion.of(host.getBaseUrl());
      HttpUrlBuilder.appendPath(httpUrlBuilder, StringPool.get(3));
        Map m = Collections.singletonMap(KeyStringPool.get(2), token);
        // A null normalized id skips the request entirely and leads to a null result.
        String u = TextUtil.normalize(channel.id);

        if (u != null) {
            ChannelInfo s2 = new ChannelInfo();
            HttpUtils streamService = HttpUtils.INSTANCE;
            // A new builder is made from the base URL string, so appending the channel id leaves
            // httpUrlBuilder unchanged.
            HttpUrlBuilder fileUrlBuilder = HttpUrlBuilder.Companion.of(httpUrlBuilder.buffer.toString());
            HttpUrlBuilder.appendPath(fileUrlBuilder, "");
            HttpUrlBuilder.appendPath(fileUrlBuilder, u);
            String jsonToken = fileUrlBuilder.buffer.toString();

            streamService.fetchStream(jsonToken, m, false, null, null, null, null, new LambdaDispatcher2(s2, channel, 1));
            List p = (List) s2.value;
            if (p != null) {
              ArrayList arrayList = new ArrayList();
              for (Object obj : p) {
                EpgProgram it = (EpgProgram) obj;
                // With a cutoff of 1000, a program starting at 1000 is dropped and one starting at
                // 999 is kept.
                if (mp4Boolean > 0L && it.startTime >= mp4Boolean) {
                  continue; }
                arrayList.add(obj); }
              // An empty filtered list yields null rather than an empty list.
              if (!arrayList.isEmpty()) {
                return arrayList;
              }}}
      return null;
    }
}
