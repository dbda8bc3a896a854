/*
 * Immutable HLS multivariant playlist holding variant streams, video, audio, subtitle and
 * closed-caption renditions, muxed formats, session data and DRM data. The constructor wraps the
 * lists and the map as unmodifiable views and builds uris, the distinct media URLs in first-seen
 * order. filterStreamKeys builds a reduced copy for a set of stream keys, reading group 0 as
 * variants, 1 as audio and 2 as subtitles.
 */
package unnamed;

import java.util.Collections;
import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.Collections;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class MultivariantPlaylist extends PlaylistBase {
   public static final MultivariantPlaylist EMPTY;
   public final List uris;
   public final List variants;
   public final List videoRenditions;
   public final List audioRenditions;
   public final List subtitleRenditions;
   public final List closedCaptionRenditions;
   public final Format muxedAudioFormat;
   public final List muxedCaptionFormats;
   public final Map sessionData;
   public final List drmInitData;

   static {
      List list = Collections.EMPTY_LIST;
      EMPTY = new MultivariantPlaylist("", list, list, list, list, list, list, null, list, false, Collections.EMPTY_MAP, list);
   }

   /**
    * The unmodifiable wrappers are views, not copies, so later changes to the passed lists show
    * through; list7 may be null, while every other list and the map must be non-null.
    */
   public MultivariantPlaylist(String str, List list, List list2, List list3, List list4, List list5, List list6, Format format, List list7, boolean z, Map map, List list8) {
      super(str, list, z);
      ArrayList arrayList = new ArrayList();
      for (int i = 0; i < list2.size(); ++i) {
         Uri url = ((VariantEntry) list2.get(i)).url;
         if (!arrayList.contains(url)) {
            arrayList.add(url);
         }
      }
      // Variant URLs come first, then video, audio, subtitle and caption rendition URLs; a URL
      // already present is not added again.
      addUrisFrom(arrayList, list3);
      addUrisFrom(arrayList, list4);
      addUrisFrom(arrayList, list5);
      addUrisFrom(arrayList, list6);
      this.uris = Collections.unmodifiableList(arrayList);
      this.variants = Collections.unmodifiableList(list2);
      this.videoRenditions = Collections.unmodifiableList(list3);
      this.audioRenditions = Collections.unmodifiableList(list4);
      this.subtitleRenditions = Collections.unmodifiableList(list5);
      this.closedCaptionRenditions = Collections.unmodifiableList(list6);
      this.muxedAudioFormat = format;
      this.muxedCaptionFormats = list7 != null ? Collections.unmodifiableList(list7) : null;
      this.sessionData = Collections.unmodifiableMap(map);
      this.drmInitData = Collections.unmodifiableList(list8);
   }

   /**
    * Keeps first-seen order by a linear contains check, which compares by Uri.equals.
    */
   public static void addUrisFrom(ArrayList arrayList, List list) {
      for (int i = 0; i < list.size(); ++i) {
         Uri url = ((com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist.Rendition) list.get(i)).url;
         if (!arrayList.contains(url)) {
            arrayList.add(url);
         }
      }
   }

   /**
    * Keeps the items whose index equals the trackIndex of a key for group i, in list order;
    * periodIndex is ignored and the break adds an item once even if several keys match, e.g. keys
    * (0,0,1) and (0,1,0) keep variant 1 and audio rendition 0.
    */
   public static ArrayList filterByStreamKeys(List list, int i, List list2) {
      ArrayList arrayList = new ArrayList(list2.size());
      for (int i2 = 0; i2 < list.size(); ++i2) {
         Object item = list.get(i2);
         for (int j = 0; j < list2.size(); ++j) {
            StreamKey key = (StreamKey) list2.get(j);
            if (key.groupIndex == i && key.trackIndex == i2) {
               arrayList.add(item);
               break;
            }
         }
      }
      return arrayList;
   }

   @Override
   public final Object filterStreamKeys(List streamKeys) {
      ArrayList arrayList = filterByStreamKeys(this.variants, 0, streamKeys);
      // Video and closed-caption renditions are emptied because no group index selects them.
      List emptyList = Collections.EMPTY_LIST;
      ArrayList arrayList2 = filterByStreamKeys(this.audioRenditions, 1, streamKeys);
      ArrayList arrayList3 = filterByStreamKeys(this.subtitleRenditions, 2, streamKeys);
      Map map = this.sessionData;
      List list = this.drmInitData;
      return new MultivariantPlaylist(this.baseUri, this.tags, arrayList, emptyList, arrayList2, arrayList3, emptyList, this.muxedAudioFormat, this.muxedCaptionFormats, this.independentSegments, map, list);
   }
}
