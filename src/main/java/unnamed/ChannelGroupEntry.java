package unnamed;

/**
 * A channel group source as the home rows' layout key hashes it (CategoryManager): its key, or
 * when it has none its name, url, login, password and guide url.
 */
public final class ChannelGroupEntry {
   public String key;
   public String name;
   public String url;
   public String login;
   public String password;
   public String epgUrl;
}
