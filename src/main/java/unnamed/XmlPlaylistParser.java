/*
 * Streams an XML playlist and reports each usable track through callbackSet. Tags for the current
 * track are gathered in one map keyed by M3uTag, with the location held separately, and the
 * inTrack and inExtension flags say where the parser is. A closing track tag either reports or
 * drops these values and then resets the state. Guide URLs from meta tags inside extension blocks
 * are collected across the whole document and, at the end, handed to onStyleMap as one joined
 * URL_TVG entry.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class XmlPlaylistParser {

        /**
         * A track's location must start with one of these schemes to be reported, and the first
         * match ends the search.
         */
        public static final List<String> STREAM_PREFIXES = Arrays.asList(
                "http://",
                "https://",
                "udp://",
                "rtsp://",
                "rtmp://",
                "acestream://",
                "rtp://"
        );

        public static final List<String> HTTP_PREFIXES = Arrays.asList(
                "http://",
                "https://"
        );

        public static final List<String> IMAGE_EXTENSIONS = Arrays.asList(
                ".png",
                ".jpg",
                ".gif",
                ".png"
        );

        public static final Set<String> VIDEO_EXTENSIONS = SetUtils.setOf(new String[]{
                "mp4",
                "mkv",
                "avi",
                "wmv",
                "flv"
        });

        public static final void parsePlaylist(BufferedReader reader, CallbackSet callbackSet) throws IOException, XMLStreamException, XmlPullParserException {

            ReaderXmlParser xmlReader = new ReaderXmlParser(reader, true);
            // The loop reads event types from this delegate but advances and closes through
            // xmlReader.
            XmlPullParser parser = xmlReader.delegate;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            // A linked set drops repeated guide URLs and keeps first-seen order for the final
            // join.
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            String location = null;
            boolean inTrack = false;
            boolean inExtension = false;
            while (true) {
                // Pull-parser event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG; any other
                // event, such as text, only advances the loop.
                if (parser.getEventType() != 1) {
                    int eventType = parser.getEventType();
                    if (eventType != 2) {
                        if (eventType == 3) {
                            String name = parser.getName();
                            if (name.equals("extension")) {
                                inExtension = false;
                            } else if (name.equals("track")) {
                                // a track is reported only with a title and a known stream scheme
                                if (linkedHashMap.get(M3uTag.NAME) != null) {
                                    for (String prefix : XmlPlaylistParser.STREAM_PREFIXES) {
                                        if (location != null && StringExt.startsWith(location, prefix, false)) {
                                            kotlin.jvm.functions.Function2 function2 = callbackSet.onValueChanged;
                                            if (function2 != null) {
                                                // The same map instance is cleared right after this
                                                // call, so a callback that keeps the tags must copy
                                                // them.
                                                function2.invoke(linkedHashMap, location);
                                            }
                                            break;
                                        }
                                    }
                                }
                                // Reset happens whether or not the track was reported, so tags
                                // never carry over into the next track.
                                linkedHashMap.clear();
                                location = null;
                                inTrack = false;
                            }
                        }
                    } else if (inExtension) {
                        // Inside an extension block only meta elements count, and any other start
                        // tag there is skipped.
                        if (parser.getName().equals("meta")) { 
                            String nextText = parser.nextText();          
                            if (StringExt.startsWith(nextText, "#tv/url=", false)) {
                                // For example, "#tv/url=guide.xml&k=1" gives "guide.xml&k=1",
                                // which has no '?' and is then cut to "guide.xml".
                                String tvgUrl = StringUtils.substringAfterOrDefault(nextText, "url=", nextText);      
                                // without a query string, anything after '&' is cut off
                                if (!StringUtils.contains(tvgUrl, '?')) {
                                    tvgUrl = StringUtils.substringBefore('&', tvgUrl, tvgUrl);
                                }      
                                linkedHashSet.add(tvgUrl);
                            }
                        }
                    } else if (inTrack) {
                        switch (parser.getName()) {
                            case "extension":
                                inExtension = true;
                                break;
                            case "title":
                                // Surrounding whitespace is trimmed from titles, while album and
                                // category text is stored as read.
                                linkedHashMap.put(M3uTag.NAME, StringUtils.trim(parser.nextText()).toString());
                                break;
                            case "album":
                                M3uTag groupTitle = M3uTag.GROUP_TITLE;
                                // album fills the group only when none is set yet, while category
                                // always overwrites it, so category wins whichever comes first.
                                if (!linkedHashMap.containsKey(groupTitle)) {
                                    linkedHashMap.put(groupTitle, parser.nextText());
                                }
                                break;
                            case "category":
                                linkedHashMap.put(M3uTag.GROUP_TITLE, parser.nextText());
                                break;
                            case "image":
                                String imageUrl = StringUtils2.toImageUrl(parser.nextText());
                                // When StringUtils2.toImageUrl gives null, no logo entry is added.
                                if (imageUrl != null) {
                                    linkedHashMap.put(M3uTag.TVG_LOGO, imageUrl);
                                }
                                break;
                            case "location":
                                location = parser.nextText();
                                break;
                            default:
                                break;
                        }
                    } else if (parser.getName().equals("track")) {
                        // Outside a track, every start tag except track itself is ignored, as are
                        // unknown tags inside one.
                        inTrack = true;
                    }
                    xmlReader.next();
                } else {
                    // END_DOCUMENT is the loop's only normal exit, and the reader is closed before
                    // any callback runs.
                    xmlReader.close();
                    EnumMap enumMap = new EnumMap(M3uTag.class);
                    if (!linkedHashSet.isEmpty()) {
                        // For example, two collected URLs a and b become URL_TVG "a;b"; with none
                        // the map stays empty and onStyleMap is not called.
                        enumMap.put(M3uTag.URL_TVG, CollectionUtils.join(linkedHashSet, ";", null, null, null, 62));
                    }
                    if (!enumMap.isEmpty()) {
                        kotlin.jvm.functions.Function1 function1 = callbackSet.onStyleMap;
                        if (function1 != null) {
                        function1.invoke(enumMap);
                        }
                    }
                    return;
                }
            }
        }

    }
