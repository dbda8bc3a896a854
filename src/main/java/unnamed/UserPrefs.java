package unnamed;

/** Small user preferences. lastQuery: the last search query run from a search menu (ActionTask6 case 7). */
public final class UserPrefs {
   public static final Settings2<String> lastQuery = new Settings2<>("last_search_query", "");

   private UserPrefs() {
   }
}
