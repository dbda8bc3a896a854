/*
 * Downloads a playlist from a URL: a JsonReaderConsumer fills both the entry list and a list of
 * alt titles to screen, and screened entries then pass only with a matching cached size.
 */
package unnamed;

import java.util.ArrayList;

public final class PlaylistResolver {
   public final ArrayList fetchStreams(String url, ChapterNode parent, LoadContext context, int count) {
      ArrayList playlist = new ArrayList();
      ArrayList playlistFilter = new ArrayList();

      try {
         HttpUtils.INSTANCE.fetchStream(url, null, false, null, null, null, null, new JsonReaderConsumer(parent, playlistFilter, count, this, context, playlist));
      } catch (Exception e) {
         // On failure the message is recorded and the exception reported, and whatever entries
         // were collected before it are returned without screening.
         context.messages.add("error (" + e.getMessage() + ")");
         ErrorReporter.reportException(e);
         return playlist;
      }

      ArrayList filteredPlaylist = new ArrayList();

      // Entries keep their download order, and an entry whose alt title is not in playlistFilter
      // always passes.
      for (Object node : playlist) {
         ChapterNode streamNode = (ChapterNode) node;
         // Listed entries are kept only when their size marker is 321.
         if (playlistFilter.contains(streamNode.altTitle)) {
            Integer size = streamNode.cachedSize;
            if (size == null || size.intValue() != 321) {
               continue;
            }
         }
         filteredPlaylist.add(node);
      }

      return filteredPlaylist;
   }
}
