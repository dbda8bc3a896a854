/*
 * Builds two URLs from the inherited account. getUri() returns the get.php playlist URI with
 * username, password, type and output query parameters. getCategoryIds() returns a one-element
 * list holding the xmltv.php URL string with username and password. Both give no result (null or
 * an empty list) unless url, login and password are all set.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class XtreamPlaylistUrls extends PlaylistSource2 {
   public final String playlistPath = "get.php";
   public final String epgPath = "xmltv.php";

   public XtreamPlaylistUrls(Object ignored) {
      super(null, null, null, 13);
   }

   @Override
   public final Uri getUri() {
      // The account itself is dereferenced without a null check, so a null account throws
      // NullPointerException here.
      Account2 account = this.account;
      String url = account.url;
      if (url != null) {
         String login = account.login;
         if (login != null) {
            String password = account.password;
            if (password != null) {
               HttpUrlBuilder.Companion companion = HttpUrlBuilder.Companion;
               HttpUrlBuilder builder = HttpUrlBuilder.Companion.of(url);
               HttpUrlBuilder.appendPath(builder, playlistPath);
               // addParameter takes the value first and the parameter name second, as the literal
               // pairs below show. This line adds username set to the login.
               builder.addParameter(login, "username");
               builder.addParameter(password, "password");
               builder.addParameter("m3u_plus", "type");
               builder.addParameter("ts", "output");
               return builder.uriBuilder.build();
            }
         }
      }

      return null;
   }

   @Override
   public final List<String> getCategoryIds(EpgManager epgManager) {
      HttpUrlBuilder.Companion companion = HttpUrlBuilder.Companion;
      Account2 account = this.account;
      String url = account.url;
      // Yields an empty list unless url, login and password are all set, like getUri().
      if (url == null || account.login == null || account.password == null) {
         return EmptyListHolder.EMPTY;
      }
      HttpUrlBuilder builder = HttpUrlBuilder.Companion.of(url);
      HttpUrlBuilder.appendPath(builder, epgPath);
      builder.addParameter(this.account.login, "username");
      builder.addParameter(this.account.password, "password");
      return Collections.singletonList(builder.uriBuilder.toString());
   }
}
