package unnamed;

import java.net.HttpCookie;

/** Takes each cookie of a response's Set-Cookie headers (HttpUtils.fetchStream). */
public interface CookieConsumer {
    void invoke(HttpCookie cookie);
}
