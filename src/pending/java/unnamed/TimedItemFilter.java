package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class TimedItemFilter implements Function22 {

  public final StreamCollector host;
  public final String token;

  public TimedItemFilter(StreamCollector host, String token) {
    this.host  = host;
    this.token = token;
  }

  // Returns the fetched items, dropping those at or past the cutoff when it is positive; null if none remain
  @Override
  public final Object invoke(Object fileSystem, Object mp4VideoID) {
      Channel2 channel   = (Channel2) fileSystem;
      long mp4Boolean = ((Long) mp4VideoID).longValue();

      HttpUrlBuilder httpUrlBuilder = UrlBuilders.of(6, host.getBaseUrl());
      HttpUrlBuilder.appendPath(httpUrlBuilder, StringPool.get(3));
        Map m = Collections.singletonMap(KeyStringPool.get(2), token);
        String u = TextUtil.normalize(channel.id);

        if (u != null) {
            StringField s2 = new StringField();
            HttpService streamService = HttpService.INSTANCE;
            HttpUrlBuilder fileUrlBuilder = UrlBuilders.of(6, httpUrlBuilder.buffer.toString());
            HttpUrlBuilder.appendPath(fileUrlBuilder, "");
            HttpUrlBuilder.appendPath(fileUrlBuilder, u);
            String jsonToken = fileUrlBuilder.buffer.toString();

            HttpService.request(streamService, jsonToken, m, new LambdaDispatcher2(s2, channel, 1), 4);
            List p = (List) s2.value;
            if (p != null) {
              ArrayList arrayList = new ArrayList();
              for (Object obj : p) {
                Channel it = (Channel) obj;
                if (mp4Boolean > 0L && it.timestamp >= mp4Boolean) {
                  continue; }
                arrayList.add(obj); }
              if (!arrayList.isEmpty()) {
                return arrayList;
              }}}
      return null;
    }
}
