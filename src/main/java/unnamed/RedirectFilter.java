package unnamed;

/** Asked when a request ended on another host; true drops the response (HttpUtils.fetchStream). */
public interface RedirectFilter {
    boolean invoke(String requestedHost, String finalHost);
}
