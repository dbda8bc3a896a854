/*
 * Holds a URL's port, scheme, host, encoded path, encoded query and fragment as final fields. It
 * also offers a mask-driven copy and an authority derived from the host.
 */
package unnamed;

public final class UrlComponents {
   public final int port;
   public final String scheme;
   public final String host;
   public final String encodedPath;
   public final String encodedQuery;
   public final String fragment;

   public UrlComponents(int port, String scheme, String host, String encodedPath, String encodedQuery, String fragment) {
      this.port = port;
      this.scheme = scheme;
      this.host = host;
      this.encodedPath = encodedPath;
      this.encodedQuery = encodedQuery;
      this.fragment = fragment;
   }

   /**
    * Bit 1 keeps the source scheme, bit 2 its host and bit 16 its fragment; the port, path and
    * query are always copied. For mask 3, scheme and host come from components and the fragment
    * argument is used.
    */
   public static UrlComponents copy(UrlComponents components, String scheme, String host, String fragment, final int mask) {
      if ((mask & 1) != 0) {
         scheme = components.scheme;
      }

      if ((mask & 2) != 0) {
         host = components.host;
      }

      String encodedPath = components.encodedPath;
      String encodedQuery = components.encodedQuery;
      if ((mask & 16) != 0) {
         fragment = components.fragment;
      }

      return new UrlComponents(components.port, scheme, host, encodedPath, encodedQuery, fragment);
   }

   /**
    * Narrows host through StringUtils calls keyed on "://", '/', ':' and '@' in that order, each
    * also given the current value as its last argument.
    */
   public final String getAuthority() {
      String authority = this.host;
      authority = StringUtils.substringAfter(authority, "://", authority);
      authority = StringUtils.substringBefore('/', authority, authority);
      authority = StringUtils.substringBefore(':', authority, authority);
      return StringUtils.substringAfterChar('@', authority, authority);
   }
}
