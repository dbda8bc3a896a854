/*
 * Supplies parsers that turn loaded HLS playlist data into HlsPlaylist objects: loadWith is given
 * a master and a media playlist, and loadDefault takes nothing.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

public interface RequestFactory {
    ParsingLoadable.Parser<HlsPlaylist> loadWith(HlsMasterPlaylist subRegions, HlsMediaPlaylist config);

    ParsingLoadable.Parser<HlsPlaylist> loadDefault();
}
