/*
 * Immutable record of one variant stream: its URL, its format and four rendition group ids.
 * MultivariantPlaylist reads url to build its list of distinct media URLs.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.Format;

public final class VariantEntry {
   public final Uri url;
   public final Format format;
   public final String videoGroupId;
   public final String audioGroupId;
   public final String subtitleGroupId;
   public final String captionGroupId;

   public VariantEntry(Uri uri, Format format, String videoGroupId, String audioGroupId, String subtitleGroupId, String captionGroupId) {
      this.url = uri;
      this.format = format;
      this.videoGroupId = videoGroupId;
      this.audioGroupId = audioGroupId;
      this.subtitleGroupId = subtitleGroupId;
      this.captionGroupId = captionGroupId;
   }
}
