// Stand-in for ExoPlayer r1's hls.HlsPlaylistParser, which no registry serves: a master playlist
// becomes an ItemSection (variants; audio and subtitle renditions), a media playlist an
// HlsSegmentList. Keys, byte ranges and discontinuities are not read.
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HlsPlaylistParser implements ParsingLoadable.Parser<LabeledEntry> {
    static final Pattern BANDWIDTH = Pattern.compile("[^-]BANDWIDTH=(\\d+)");
    static final Pattern CODECS = Pattern.compile("CODECS=\"(.+?)\"");
    static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=(\\d+)x(\\d+)");
    static final Pattern TYPE = Pattern.compile("TYPE=([A-Z-]+)");
    static final Pattern URI = Pattern.compile("URI=\"(.+?)\"");
    static final Pattern NAME = Pattern.compile("NAME=\"(.+?)\"");

    @Override
    public LabeledEntry parse(Uri uri, InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        String first = reader.readLine();
        if (first == null || !first.trim().startsWith("#EXTM3U")) {
            throw new ParserException("Input does not start with the #EXTM3U header.");
        }
        String base = uri.toString();
        ArrayList<FormatHolder2> variants = new ArrayList<>();
        ArrayList<FormatHolder2> audios = new ArrayList<>();
        ArrayList<FormatHolder2> subtitles = new ArrayList<>();
        ArrayList<String> segments = new ArrayList<>();
        ArrayList<Double> durations = new ArrayList<>();
        int mediaSequence = 0;
        int targetDuration = -1;
        boolean ended = false;
        boolean master = false;
        String streamInf = null;
        double segmentDuration = 0;
        String line;
        while ((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                master = true;
                streamInf = line;
            } else if (line.startsWith("#EXT-X-MEDIA")) {
                master = true;
                String type = find(TYPE, line, 1);
                String url = find(URI, line, 1);
                if (url != null) {
                    FormatHolder2 rendition = new FormatHolder2(resolve(base, url), new ChunkFormat(-1, -1, -1, -1, find(NAME, line, 1)));
                    if ("AUDIO".equals(type)) {
                        audios.add(rendition);
                    } else if ("SUBTITLES".equals(type)) {
                        subtitles.add(rendition);
                    }
                }
            } else if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                mediaSequence = Integer.parseInt(line.substring(22).trim());
            } else if (line.startsWith("#EXT-X-TARGETDURATION:")) {
                targetDuration = Integer.parseInt(line.substring(22).trim());
            } else if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                segmentDuration = Double.parseDouble(comma < 0 ? value : value.substring(0, comma));
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            } else if (!line.startsWith("#")) {
                if (streamInf != null) {
                    String resolution = find(RESOLUTION, streamInf, 0);
                    int width = resolution == null ? -1 : Integer.parseInt(find(RESOLUTION, streamInf, 1));
                    int height = resolution == null ? -1 : Integer.parseInt(find(RESOLUTION, streamInf, 2));
                    String bandwidth = find(BANDWIDTH, streamInf, 1);
                    variants.add(new FormatHolder2(resolve(base, line), new ChunkFormat(width, height, -1,
                            bandwidth == null ? -1 : Integer.parseInt(bandwidth), find(CODECS, streamInf, 1))));
                    streamInf = null;
                } else {
                    segments.add(resolve(base, line));
                    durations.add(segmentDuration);
                    segmentDuration = 0;
                }
            }
        }
        // The stub settles whether this is a master playlist only after reading every line, and
        // any variant or rendition tag makes it one; the real parser picks the kind from the first
        // tag that belongs to one kind or the other.
        if (master) {
            return new ItemSection(base, variants, audios, subtitles, null, null);
        }
        return new HlsSegmentList(base, mediaSequence, targetDuration, segments, durations, !ended);
    }

    static String find(Pattern pattern, String line, int group) {
        Matcher m = pattern.matcher(line);
        return m.find() ? m.group(group) : null;
    }

    static String resolve(String base, String url) {
        return com.google.android.exoplayer2.util.UriUtil.resolve(base, url);
    }
}
