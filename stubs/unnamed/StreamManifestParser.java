// Stand-in for ExoPlayer r1's smoothstreaming.SmoothStreamingManifestParser, which no registry
// serves: reads the root attributes, each StreamIndex type and the protection header; chunk lists
// are not read.
package unnamed;

import android.net.Uri;
import android.util.Base64;
import android.util.Xml;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Reads a Smooth Streaming manifest into a StreamManifest, but a missing Duration gives -1 here,
 * where ExoPlayer r1's parser requires that attribute and throws, and SystemID is kept as the raw
 * string instead of being turned into a UUID.
 */
public final class StreamManifestParser implements ParsingLoadable.Parser<StreamManifest> {
    @Override
    public StreamManifest parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setInput(inputStream, null);
            boolean isLive = false;
            long durationUs = -1;
            ArrayList<String> types = new ArrayList<>();
            String systemId = null;
            StreamManifestPart part = null;
            for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = xpp.getName();
                if ("SmoothStreamingMedia".equals(name)) {
                    isLive = Boolean.parseBoolean(xpp.getAttributeValue(null, "IsLive"));
                    String timeScale = xpp.getAttributeValue(null, "TimeScale");
                    String duration = xpp.getAttributeValue(null, "Duration");
                    if (duration != null) {
                        long scale = timeScale == null ? 10_000_000L : Long.parseLong(timeScale);
                        durationUs = Util.scaleLargeTimestamp(Long.parseLong(duration), 1_000_000L, scale);
                    }
                } else if ("StreamIndex".equals(name)) {
                    types.add(xpp.getAttributeValue(null, "Type"));
                } else if ("ProtectionHeader".equals(name)) {
                    systemId = xpp.getAttributeValue(null, "SystemID");
                    String data = xpp.nextText();
                    part = new StreamManifestPart(systemId, Base64.decode(data.trim(), Base64.DEFAULT));
                }
            }
            return new StreamManifest(isLive, durationUs, types, part);
        } catch (XmlPullParserException | NumberFormatException e) {
            throw new ParserException(e);
        }
    }
}
