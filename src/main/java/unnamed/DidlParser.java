/*
 * Turns a DIDL-Lite XML listing, such as a UPnP ContentDirectory browse result, into ChapterNode
 * entries handed one by one to a callback. parseDidl walks the pull-parser events once. It keeps
 * the entry being built plus per-entry state (collected video urls and streams, series title,
 * season and episode numbers, title text), which is reset at each item or container start tag. At
 * an item's end tag it settles the description and stream list, and applyTitle merges the series
 * title with the numbering before the entry is reported. createResource turns each video res
 * element into a labelled MediaStream.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.xml.stream.XMLStreamException;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.jvm.functions.Function1;

public final class DidlParser {
    /**
     * Passed to ChapterNode.parseTitle each time a title element is read.
     */
    public static final Set<String> blankValues = SetUtils.setOf(new String[]{"", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", ""});

    /**
     * Season and episode are stored only when positive; the title step then runs only if the
     * stored episode is positive after that update, and does nothing when title is blank or the
     * same text as the current prefix.
     */
    public static void applyTitle(ChapterNode parent, int season, int episode, String title) {
        if (episode > 0) {
            parent.metadata.episode = episode;
        }
        if (season > 0) {
            parent.metadata.season = season;
        }
        if (parent.metadata.episode > 0 && title != null) {
            if (!StringUtils.isBlank(title) && !StringAffixes.sameText(parent.metadata.prefix, title)) {
                EpgProgram epgProgram = parent.metadata;
                String prefix2 = epgProgram.prefix;
                epgProgram.prefix = title;
                String subtitle = epgProgram.subtitle;
                // Example: prefix Pilot, subtitle null, episode 3, title Show gives prefix Show
                // and subtitle Pilot; an old prefix Show Pilot starts with the title, so it is
                // dropped instead of moved.
                if ((subtitle == null || StringUtils.isBlank(subtitle)) && !StringUtils.isBlank(prefix2) && !StringAffixes.startsWith(prefix2, title, true)) {
                    parent.metadata.subtitle = prefix2;
                }
            }
        }
    }

    /** Entry handed to the callback for each finished item (parentId null) or container. */
    public static final class ParsedEntry {
        public final ChapterNode node;
        public final String parentId;
        public final String title;

        public ParsedEntry(ChapterNode node, String parentId, String title) {
            this.node = node;
            this.parentId = parentId;
            this.title = title;
        }
    }

    /**
     * Start tags (event 2) fill the current node and end tags (event 3) of item and container
     * finish it, so entries reach the callback in the order their closing tags appear. Any
     * throwable is rethrown after the reader is closed when the parser is an XmlStreamPullParser.
     */
    public static void parseDidl(Function1 callback, String responseText) throws IOException, XMLStreamException, JSONException, XmlPullParserException {
        TimeZoneConfig timeZoneConfig = TimeZoneConfig.INSTANCE;
        StringReader stringReader = new StringReader(responseText);
        // getClass() here only throws if the singleton is null; the config is not otherwise used
        // in this method.
        timeZoneConfig.getClass();
        XmlPullParser xmlPullParserNewPullParser = Xml.newPullParser();
        xmlPullParserNewPullParser.setFeature("", true);
        xmlPullParserNewPullParser.setInput(stringReader);
        try {
            int eventType = xmlPullParserNewPullParser.getEventType();
            // Per-entry state: an item start resets all of it, while a container start resets
            // everything except currentColl, ep and se.
            ChapterNode chapterNode = null;
            String parentId = null;
            String fallbackUrl = null;
            String currentColl = null;
            ArrayList<MediaStream> streams = new ArrayList<>();
            LinkedHashMap<String, String> desc = new LinkedHashMap<>();
            int ep = 0;
            String title = "";
            int se = 0;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType != 2) {
                    if (eventType == 3) {
                        String s = xmlPullParserNewPullParser.getName();
                        // The part after ':' is taken and lowercased, so upnp:albumArtURI is
                        // handled as albumarturi.
                        String tagName = StringUtils.substringAfterChar(':', s, s).toLowerCase(Locale.ROOT);
                        if (tagName.equals("item")) {
                            // Only acts while an item node is current; the node is cleared below
                            // so it is never reported twice.
                            if (chapterNode != null) {
                                // The description becomes the url of the first video res
                                // collected, since LinkedHashMap keeps insertion order. It falls
                                // back to the first res without protocolInfo when no video res was
                                // seen, and may stay null.
                                if (desc.size() == 1) {
                                    chapterNode.description = (String) CollectionUtils.first(desc.values());
                                } else if (desc.isEmpty()) {
                                    chapterNode.description = fallbackUrl;
                                } else {
                                    chapterNode.description = (String) CollectionUtils.first(desc.values());
                                }
                                // Streams are de-duplicated by url, keeping the first occurrence;
                                // a list of fewer than two unique streams is dropped, so a single
                                // stream adds no attribute.
                                HashSet<String> urls = new HashSet<String>();
                                ArrayList<MediaStream> uniqueStreams = new ArrayList<MediaStream>();
                                for (Object o : streams) {
                                    MediaStream mediaStream = (MediaStream) o;
                                    if (urls.add(mediaStream.url)) {
                                        uniqueStreams.add(mediaStream);
                                    }
                                }
                                if (uniqueStreams.size() < 2) {
                                    uniqueStreams = null;
                                }
                                if (uniqueStreams != null) {
                                    String description = chapterNode.description;
                                    // Each stream is rebuilt with selected set when its url equals
                                    // the chosen description, so with urls A and B and description
                                    // A only A's entry is marked.
                                    ArrayList entries = new ArrayList<>(IterableUtils.sizeOf(uniqueStreams, 10));
                                    for (MediaStream mediaStream2 : uniqueStreams) {
                                        String url = mediaStream2.url;
                                        // the stream matching the item's main url is marked as selected
                                        entries.add(new MediaStream(mediaStream2.label, mediaStream2.height, url, null, ObjectUtils.equal(url, description)));
                                    }
                                    chapterNode.setAttribute("", StreamUtils2.serialize(entries));
                                }
                                if (StringUtils.isBlank(chapterNode.metadata.prefix)) {
                                    String description = chapterNode.description;
                                    if (description != null && !StringUtils.isBlank(description)) {
                                        chapterNode.metadata.prefix = StringUtils.substringAfterLastChar('/', description, description);
                                    }
                                }
                                // Runs after the fallback prefix so that applyTitle can move that
                                // prefix into the subtitle; currentColl is the seriestitle text,
                                // which takes the prefix's place when an episode number is known.
                                applyTitle(chapterNode, se, ep, currentColl);
                                // Items that still have no prefix are not reported at all.
                                if (!StringUtils.isBlank(chapterNode.metadata.prefix)) {
                                    callback.invoke(new ParsedEntry(chapterNode, null, title));
                                }
                                chapterNode = null;
                            }
                        } else if (tagName.equals("container") && chapterNode != null) {
                            if (parentId != null) {
                                callback.invoke(new ParsedEntry(chapterNode, parentId, title));
                            }
                            chapterNode = null;
                        }
                    }
                } else {
                    String s2 = xmlPullParserNewPullParser.getName();
                    String tagName = StringUtils.substringAfterChar(':', s2, s2).toLowerCase(Locale.ROOT);
                    // Switches on the tag's hash code; each case repeats the equals check because
                    // different strings can share a hash.
                    switch (tagName.hashCode()) {
                        case -1892575679:
                            if (tagName.equals("seriestitle") && chapterNode != null) {
                                // The series title is kept outside the node until the item ends,
                                // where applyTitle uses it.
                                currentColl = StringUtils.trim(xmlPullParserNewPullParser.nextText()).toString();
                                break;
                            }
                            break;
                        case -1724546052:
                            if (tagName.equals("description") && chapterNode != null) {
                                // The description element's text is stored as the catch-up id; the
                                // node description comes from the res urls instead.
                                chapterNode.metadata.catchupId = xmlPullParserNewPullParser.nextText();
                                break;
                            }
                            break;
                        case -1409097913:
                            if (tagName.equals("artist") && chapterNode != null) {
                                EpgProgram epg = chapterNode.metadata;
                                List<String> list = epg.getGenresOrEmpty();
                                // Artist names are appended to the genres list through addUnique.
                                epg.genres = EpgProgram.addUnique(xmlPullParserNewPullParser.nextText(), list);
                                break;
                            }
                            break;
                        case -989531900:
                            if (tagName.equals("episodenumber") && chapterNode != null) {
                                // applyTitle ignores a number of 0 or less.
                                ep = StringUtils2.parseInt(0, StringUtils.trim(xmlPullParserNewPullParser.nextText()).toString());
                                break;
                            }
                            break;
                        case -861503330:
                            if (tagName.equals("episodeseason") && chapterNode != null) {
                                se = StringUtils2.parseInt(0, StringUtils.trim(xmlPullParserNewPullParser.nextText()).toString());
                                break;
                            }
                            break;
                        case -410956671:
                            if (tagName.equals("container")) {
                                desc.clear();
                                streams.clear();
                                // A container starts a Group node; the attribute read next names
                                // it and is also kept as parentId, which gates reporting at the
                                // end tag.
                                chapterNode = new ChapterNode(null, EntryKind.Group);
                                parentId = xmlPullParserNewPullParser.getAttributeValue(null, "");
                                if (parentId != null) {
                                    chapterNode.setName(parentId);
                                }
                                fallbackUrl = null;
                                title = "";
                                break;
                            }
                            break;
                        case -406209704:
                            if (tagName.equals("albumarturi") && chapterNode != null) {
                                // albumArtURI always overwrites the poster, while icon and image
                                // res only fill it when it is still null, so albumArtURI wins
                                // whatever the order.
                                chapterNode.metadata.posterUrl = xmlPullParserNewPullParser.nextText();
                                break;
                            }
                            break;
                        case 3226745:
                            if (tagName.equals("icon") && chapterNode != null) {
                                EpgProgram epg = chapterNode.metadata;
                                if (epg.posterUrl == null) {
                                    epg.posterUrl = xmlPullParserNewPullParser.nextText();
                                    break;
                                }
                            }
                            break;
                        case 3242771:
                            if (tagName.equals("item")) {
                                desc.clear();
                                streams.clear();
                                // An item starts a Show node and resets all per-entry state,
                                // including the numbering and series title collected for an
                                // earlier item.
                                chapterNode = new ChapterNode(null, EntryKind.Show);
                                String childId = xmlPullParserNewPullParser.getAttributeValue(null, "");
                                if (childId != null) {
                                    // When present, the item's attribute seeds the prefix until a
                                    // title element replaces it.
                                    chapterNode.metadata.prefix = childId;
                                }
                                title = "";
                                parentId = null;
                                currentColl = null;
                                fallbackUrl = null;
                                ep = 0;
                                se = 0;
                                break;
                            }
                            break;
                        case 3076014:
                            if (tagName.equals("date") && chapterNode != null) {
                                // Only the part before the first '-' is used: 2019-05-01 gives
                                // 2019, while 1899-12-31 or 2051-01-01 falls outside 1950 to 2050
                                // and sets 0; a date without '-' leaves the year unchanged.
                                String mft = xmlPullParserNewPullParser.nextText();
                                if (StringUtils.containsChar(mft, '-')) {
                                    EpgProgram epg = chapterNode.metadata;
                                    String year = (String) StringUtils.splitChars(mft, new char[]{'-'}, 0, 6).get(0);
                                    int yearNum = StringUtils2.parseInt(0, year);
                                    epg.releaseYear = (1950 <= yearNum && yearNum < 2051) ? yearNum : 0;
                                    break;
                                }
                            }
                            break;
                        case 94742904:
                            /* *
							 * <upnp:class>object.item.audioItem.musicTrack</upnp:class>
							 * */
                            if (tagName.equals("class") && chapterNode != null) {
                                // Only the start of the class value matters:
                                // object.item.videoItem.movie adds video,
                                // object.item.audioItem.musicTrack adds audio and
                                // object.container.album adds container to the subtitles list.
                                String lowerCase = xmlPullParserNewPullParser.nextText();
                                if (StringAffixes.startsWith(lowerCase, "object.item.videoItem", false)) {
                                    EpgProgram epg = chapterNode.metadata;
                                    List<String> list2 = epg.getSubtitlesOrEmpty();
                                    epg.subtitles = EpgProgram.addUnique("video", list2);
                                    break;
                                } else if (StringAffixes.startsWith(lowerCase, "object.item.audioItem", false)) {
                                    EpgProgram epg2 = chapterNode.metadata;
                                    List<String> list3 = epg2.getSubtitlesOrEmpty();
                                    epg2.subtitles = EpgProgram.addUnique("audio", list3);
                                    break;
                                } else if (StringAffixes.startsWith(lowerCase, "object.container", false)) {
                                    EpgProgram epg3 = chapterNode.metadata;
                                    List<String> subsList = epg3.getSubtitlesOrEmpty();
                                    epg3.subtitles = EpgProgram.addUnique("container", subsList);
                                    break;
                                }
                            }
                            break;
                        case 98240899:
                            if (tagName.equals("genre") && chapterNode != null) {
                                // Each name from splitNames goes into the subtitles list, not the
                                // genres list.
                                for (String str : (List<String>) NameUtils.splitNames(xmlPullParserNewPullParser.nextText())) {
                                    EpgProgram epg = chapterNode.metadata;
                                    List<String> list4 = epg.getSubtitlesOrEmpty();
                                    epg.subtitles = EpgProgram.addUnique(str, list4);
                                }
                                break;
                            }
                            break;
                        case 110371416:
                            if (tagName.equals("title") && chapterNode != null) {
                                // The raw title also becomes the prefix before parseTitle runs;
                                // the title variable keeps the raw text for the ParsedEntry.
                                title = xmlPullParserNewPullParser.nextText();
                                chapterNode.metadata.prefix = title;
                                chapterNode.parseTitle(blankValues);
                                break;
                            }
                            break;
                        case 1028554796:
                            if (tagName.equals("creator") && chapterNode != null) {
                                EpgProgram epg = chapterNode.metadata;
                                List<String> creators = epg.getCreatorsOrEmpty();
                                epg.creators = EpgProgram.addUnique(xmlPullParserNewPullParser.nextText(), creators);
                                break;
                            }
                            break;
                        case 112800:
                            if (tagName.equals("res") && chapterNode != null) {
                                // The duration attribute is stored as endTime via parseDuration.
                                String duration = xmlPullParserNewPullParser.getAttributeValue(null, "duration");
                                if (duration != null && duration.length() > 0) {
                                    EpgProgram epg4 = chapterNode.metadata;
                                    if (epg4 != null) {
                                        epg4.endTime = TimeFormatUtils.parseDuration(duration);
                                    }
                                }
                                String resolution = xmlPullParserNewPullParser.getAttributeValue(null, "resolution");
                                // Only the part after 'x' is added as a subtitle tag: 1920x1080
                                // adds 1080, while a height that parses to 0 or less adds nothing.
                                if (resolution != null && StringUtils.containsChar(resolution, 'x') && chapterNode.metadata != null) {
                                    String leftRes = (String) StringUtils.splitChars(resolution, new char[]{'x'}, 0, 6).get(1);
                                    if (StringUtils2.parseInt(0, leftRes) > 0) {
                                        EpgProgram epg = chapterNode.metadata;
                                        List<String> subsList2 = epg.getSubtitlesOrEmpty();
                                        epg.subtitles = EpgProgram.addUnique(leftRes + "", subsList2);
                                    }
                                }
                                String bitrate = xmlPullParserNewPullParser.getAttributeValue(null, "bitrate");
                                String protocolInfo = xmlPullParserNewPullParser.getAttributeValue(null, "protocolInfo");
                                if (protocolInfo == null) {
                                    // keep only the first url
                                    if (fallbackUrl == null) {
                                        fallbackUrl = xmlPullParserNewPullParser.nextText();
                                    }
                                    break;
                                }
                                // A video res puts its url into desc under a key built from
                                // resolution, bitrate and duration. Two res with equal values
                                // therefore keep one entry, holding the later url at the first's
                                // position. streams keeps both until de-duplication at the item
                                // end.
                                if (StringUtils.contains(protocolInfo, ":video/", false)) {
                                    String url = xmlPullParserNewPullParser.nextText();
                                    desc.put("res: " + resolution + "" + bitrate + "" + duration, url);
                                    MediaStream stream = createResource(url, resolution, protocolInfo);
                                    if (stream != null) {
                                        streams.add(stream);
                                    }
                                } else if (StringUtils.contains(protocolInfo, ":image/", false)) {
                                    // An image res fills the poster only when nothing set it
                                    // earlier.
                                    EpgProgram epg5 = chapterNode.metadata;
                                    if (epg5.posterUrl == null) {
                                        epg5.posterUrl = xmlPullParserNewPullParser.nextText();
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }
                // The nextText calls above leave the parser on the element's end tag, so next()
                // moves past it; those end tags never reach the end-tag branch, which only needs
                // item and container.
                eventType = xmlPullParserNewPullParser.next();
            }

            // The reader is closed here on a normal end and in the catch on failure, which
            // rethrows the original throwable.
            if (xmlPullParserNewPullParser instanceof XmlStreamPullParser) {
                ((XmlStreamPullParser) xmlPullParserNewPullParser).reader.close();
            }
        } catch (Throwable th) {
            if (xmlPullParserNewPullParser instanceof XmlStreamPullParser) {
                ((XmlStreamPullParser) xmlPullParserNewPullParser).reader.close();
            }
            throw th;
        }
    }

    /**
     * Returns null for a blank url. The height is the number after 'x' in resolution: 1280x720
     * gives 720, and no 'x' gives 0. The container name is the protocolInfo text after ':video/'
     * up to the next ':'.
     */
    public static MediaStream createResource(String url, String resolution, String protocol) {
        if (StringUtils.isBlank(url)) {
            return null;
        }

        String finalResolution = resolution != null && StringUtils.containsChar(resolution, 'x') ? resolution : null;
        int height = 0;
        if (finalResolution != null) {
            String heightText = StringUtils.substringAfterChar('x', finalResolution, finalResolution);
            height = heightText != null ? StringUtils2.parseInt(0, heightText) : 0;
        }

        // http-get:*:video/x-msvideo:*
        String containerName = StringUtils.substringAfter(protocol, ":video/", "");
        String container = StringUtils.removePrefix(StringUtils.substringBeforeChar(':', containerName, containerName), "");
        int hashCode = container.hashCode();
        String containerLabel;
        // An empty container name gives no container label; matroska maps to MKV, msvideo to AVI,
        // and other names are upper-cased.
        if (hashCode == 0 && container.equals("")) {
            containerLabel = null;
        } else if (hashCode == 3356517 && container.equals("")) {
            containerLabel = "";
        } else if (hashCode == 310992972 && container.equals("matroska")) {
            containerLabel = "MKV";
        } else if (hashCode == 1256514188 && container.equals("")) {
            containerLabel = "";
        } else if (hashCode == 1358208661 && container.equals("msvideo")) {
            containerLabel = "AVI";
        } else {
            containerLabel = container.toUpperCase(Locale.ROOT);
        }
        // Null parts are dropped before joining, with the resolution's 'x' shown as '×', so a
        // missing resolution gives just the container label; if both are missing, the empty result
        // becomes a null label.
        String joined = CollectionUtils.joinToString(
                ArrayUtils.filterNotNull(new String[]{finalResolution != null ? finalResolution.replace('x', '\u00d7') : null, containerLabel}),
                "",
                null,
                null,
                null,
                62);
        String label = joined.length() == 0 ? null : joined;
        // Streams start unselected; parseDidl marks the one whose url matches the item's
        // description.
        return new MediaStream(label, height, url, null, false);
    }
}
