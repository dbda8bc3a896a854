// Stand-in for ExoPlayer r1's dash.mpd.MediaPresentationDescriptionParser, which no registry serves:
// reads the MPD type, its UTCTiming, and each period's adaptation sets (type, content protections,
// representations); segment templates are not read.
package unnamed;

import android.net.Uri;
import android.util.Xml;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.util.Util;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class PeriodParser implements ParsingLoadable.Parser<MediaPresentation> {
    @Override
    public MediaPresentation parse(Uri uri, InputStream inputStream) throws IOException {
        try {
            XmlPullParser xpp = Xml.newPullParser();
            xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xpp.setInput(inputStream, null);
            boolean dynamic = false;
            UtcTimingDescriptor utcTiming = null;
            ArrayList<PeriodGroup> periods = new ArrayList<>();
            String periodId = null;
            long periodStartMs = 0;
            ArrayList<SectionData> sections = null;
            int setType = -1;
            ArrayList<RepresentationEntry> representations = null;
            ArrayList<ExtraEntry> protections = null;
            for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                String name = xpp.getName();
                if (event == XmlPullParser.START_TAG) {
                    if ("MPD".equals(name)) {
                        dynamic = "dynamic".equals(xpp.getAttributeValue(null, "type"));
                    } else if ("UTCTiming".equals(name)) {
                        utcTiming = new UtcTimingDescriptor(xpp.getAttributeValue(null, "schemeIdUri"), xpp.getAttributeValue(null, "value"));
                    } else if ("Period".equals(name)) {
                        periodId = xpp.getAttributeValue(null, "id");
                        String start = xpp.getAttributeValue(null, "start");
                        // A Period with no start begins at 0 here, where the real parser carries
                        // on from the end of the previous period.
                        periodStartMs = start == null ? 0 : Util.parseXsDuration(start);
                        sections = new ArrayList<>();
                    } else if ("AdaptationSet".equals(name)) {
                        setType = typeOf(xpp.getAttributeValue(null, "contentType"), xpp.getAttributeValue(null, "mimeType"));
                        representations = new ArrayList<>();
                        protections = new ArrayList<>();
                    } else if ("ContentProtection".equals(name) && protections != null) {
                        protections.add(new ExtraEntry(xpp.getAttributeValue(null, "schemeIdUri"), xpp.getAttributeValue(null, "value")));
                    } else if ("Representation".equals(name) && representations != null) {
                        // A Representation without its own mimeType gets null here, where the real
                        // parser falls back to the AdaptationSet's mimeType; only id, mimeType and
                        // bandwidth are kept, not codecs, size or BaseURL.
                        String mimeType = xpp.getAttributeValue(null, "mimeType");
                        String bandwidth = xpp.getAttributeValue(null, "bandwidth");
                        representations.add(new RepresentationEntry(xpp.getAttributeValue(null, "id"), mimeType,
                                bandwidth == null ? -1 : Integer.parseInt(bandwidth)));
                        if (setType == -1) {
                            setType = typeOf(null, mimeType);
                        }
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if ("AdaptationSet".equals(name) && sections != null) {
                        sections.add(new SectionData(setType, representations, protections));
                        representations = null;
                        protections = null;
                        setType = -1;
                    } else if ("Period".equals(name) && sections != null) {
                        periods.add(new PeriodGroup(periodId, periodStartMs, sections));
                        sections = null;
                    }
                }
            }
            return new MediaPresentation(dynamic, utcTiming, periods);
        } catch (XmlPullParserException | NumberFormatException e) {
            throw new ParserException(e);
        }
    }

    /** 0 video, 1 audio, 2 text, -1 unknown. */
    public static int typeOf(String contentType, String mimeType) {
        String kind = contentType != null ? contentType : mimeType == null ? "" : mimeType.split("/")[0];
        switch (kind) {
            case "video":
                return 0;
            case "audio":
                return 1;
            case "text":
                return 2;
            default:
                // Any application/mp4 type counts as text here, where the real parser also checks
                // the codecs for a text format.
                return mimeType != null && (mimeType.startsWith("application/ttml") || mimeType.startsWith("application/mp4")) ? 2 : -1;
        }
    }
}
