/*
 * Reads an XMLTV document in one forward pass. parse walks the pull events and hands each channel
 * element to readChannel. It hands each programme element to readProgramme, or to skip when the
 * response's options ask for names only. Each helper consumes its element up to the matching end
 * tag, so the outer loop resumes after it. Channels go to the response's collector and programmes
 * to its sink, while the response's four time bounds are widened in place. parseTime reuses the
 * two date formats held by the instance.
 */
package unnamed;

import android.util.Xml;

import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an XMLTV guide: each channel (its id and display names) goes to the response's collector,
 * each programme (channel, start, stop, title, description) to its sink, unless the options ask
 * for names only. Programme times widen the response's range of times seen.
 */
public final class EpgParser {
    /**
     * Zoned form: fourteen digits, a space and an offset such as +0200, which the Z pattern letter
     * reads.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
    /**
     * Zone-less form of exactly the fourteen digits; parseTime pins it to UTC before each use.
     */
    private final SimpleDateFormat plainTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);

    /** Reads the guide from reader; 0 when it was read, 1 when it is no XMLTV guide. */
    public final int parse(Reader reader, EpgResponse response) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(reader);
        // Without options, every programme is read.
        boolean namesOnly = response.config != null && response.config.namesOnly;
        boolean seenRoot = false;
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // This only records that a tv element appeared; channels and programmes are taken
                // wherever they sit and are still delivered when the result ends up 1.
                if ("tv".equals(tag)) {
                    seenRoot = true;
                } else if ("channel".equals(tag)) {
                    readChannel(parser, response);
                } else if ("programme".equals(tag)) {
                    if (namesOnly) {
                        // skip expects the parser on the programme's start tag and leaves it on
                        // the matching end tag.
                        skip(parser);
                    } else {
                        readProgramme(parser, response);
                    }
                }
            }
            // After a helper returns, the parser stands on its element's end tag, so next() moves
            // past it instead of re-entering the element.
            event = parser.next();
        }
        return seenRoot ? 0 : 1;
    }

    private void readChannel(XmlPullParser parser, EpgResponse response) throws Exception {
        String id = parser.getAttributeValue(null, "id");
        ArrayList<String> names = new ArrayList<>();
        // The end tag of this same element reports this depth and ends the loop; end tags of
        // nested elements report a deeper depth and do not.
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG && "display-name".equals(parser.getName())) {
                names.add(parser.nextText().trim());
            }
        }
        if (id != null && response.collector != null) {
            // The first display-name names the channel and the rest go along as alternates, so
            // names [A, B] give name A and [B]; with no display-name the id is the name and the
            // empty list is passed.
            String name = names.isEmpty() ? id : names.get(0);
            response.collector.collect(id, name, names.isEmpty() ? names : names.subList(1, names.size()));
        }
    }

    private void readProgramme(XmlPullParser parser, EpgResponse response) throws Exception {
        String channel = parser.getAttributeValue(null, "channel");
        long start = parseTime(parser.getAttributeValue(null, "start"));
        long stop = parseTime(parser.getAttributeValue(null, "stop"));
        String title = "";
        String description = null;
        int depth = parser.getDepth();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_DOCUMENT && !(event == XmlPullParser.END_TAG && parser.getDepth() == depth)) {
            if (event == XmlPullParser.START_TAG) {
                String tag = parser.getName();
                // An empty first title is replaced by a later one, while description keeps the
                // first desc even when it is empty.
                if ("title".equals(tag) && title.length() == 0) {
                    title = parser.nextText().trim();
                } else if ("desc".equals(tag) && description == null) {
                    description = parser.nextText().trim();
                }
            }
        }
        // Unreadable or missing times come back as 0, so such a programme, or one whose stop is
        // not after its start, is dropped before it touches the bounds or the sink.
        if (channel == null || start <= 0 || stop <= start) {
            return;
        }
        // -1 means unset, so the first valid programme sets minStart and minEnd; the max checks
        // need no such test because any accepted start and stop are positive and exceed -1.
        if (response.minStart < 0 || start < response.minStart) {
            response.minStart = start;
        }
        if (start > response.maxStart) {
            response.maxStart = start;
        }
        if (response.minEnd < 0 || stop < response.minEnd) {
            response.minEnd = stop;
        }
        if (stop > response.maxEnd) {
            response.maxEnd = stop;
        }
        if (response.sink != null) {
            EpgProgram program = new EpgProgram(start, stop, channel);
            program.prefix = title;
            program.description = description;
            response.sink.accept(channel, program);
        }
    }

    // XMLTV times: "yyyyMMddHHmmss +hhmm", the zone optional (then UTC); 0 when unreadable.
    private long parseTime(String value) {
        if (value == null) {
            return 0L;
        }
        String text = value.trim();
        try {
            // Anything longer than the fourteen digits is taken to carry a zone after them.
            if (text.length() > 14) {
                return this.timeFormat.parse(text).getTime();
            }
            this.plainTimeFormat.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return this.plainTimeFormat.parse(text).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    private static void skip(XmlPullParser parser) throws Exception {
        // Starts at 1 for the programme's own open tag: nested start tags raise it and end tags
        // lower it, so it reaches 0 on the programme's end tag, and a truncated document ends the
        // walk at END_DOCUMENT.
        int depth = 1;
        while (depth != 0) {
            int event = parser.next();
            if (event == XmlPullParser.END_TAG) {
                depth--;
            } else if (event == XmlPullParser.START_TAG) {
                depth++;
            } else if (event == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }
}
