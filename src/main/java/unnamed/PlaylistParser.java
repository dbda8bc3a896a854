/*
 * Reads an XML playlist with a pull parser and reports each usable channel to
 * callbacks.onValueChanged as an attribute map plus its stream URL. category elements fill an
 * id-to-title map. A channel element's title, stream_url and category_id are collected up to its
 * end tag. The channel is reported only when both title and URL are present and the URL starts
 * with one of XmlPlaylistParser.STREAM_PREFIXES. The constructor runs the whole parse, reports any
 * exception instead of throwing it, and always closes the parser.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Pattern;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class PlaylistParser {
    public static final Pattern UUID_PATTERN = Pattern.compile("[0-9a-fA-F]{32}");

    public PlaylistParser(BufferedReader reader, CallbackSet callbacks) throws XMLStreamException, XmlPullParserException {
        ReaderXmlParser parser = new ReaderXmlParser(reader, true);
        try {
            parseXmlPlaylist(parser, callbacks);
        } catch (Exception e) {
            ErrorReporter.reportException(e);
            return;
        } finally {
            parser.close();
        }
    }

    public static void parseXmlPlaylist(ReaderXmlParser parser, CallbackSet callbacks) throws IOException, XmlPullParserException {
        // Event codes are XmlPullParser constants: 1 end of document, 2 start tag, 3 end tag, 4
        // text.
        XmlPullParser xml = parser.delegate;
        // One map is reused for every channel and cleared before each callback, so a callback that
        // needs the values later must copy them.
        LinkedHashMap attributes = new LinkedHashMap<>();
        // A channel finds its category only if that category element came earlier in the document,
        // since the lookup happens at the channel's end tag.
        LinkedHashMap categories = new LinkedHashMap<>();
        while (xml.getEventType() != 1) {
            if (xml.getEventType() == 2) {
                String name = xml.getName();
                boolean equals = name.equals("category");
                // category id inside <category>, title inside <channel>
                String text = null;
                // Each value is read only when the very next event is text, so an empty element
                // leaves it null and that category or channel is skipped.
                if (equals) {
                    String title = null;
                    while (xml.getEventType() != 1) {
                        if (xml.getEventType() == 2) {
                            String tag = xml.getName();
                            if (tag.equals("category_id")) {
                                if (xml.next() == 4) {
                                    text = xml.getText();
                                }
                            } else if (tag.equals("category_title") && xml.next() == 4) {
                                title = xml.getText();
                            }
                        } else if (xml.getEventType() == 3 && xml.getName().equals("category")) {
                            if (text != null && title != null) {
                                categories.put(text, title);
                            }
                            // The inner loop stops on the end tag without advancing, and the outer
                            // loop's parser.next() steps past it.
                            break;
                        }
                        parser.next();
                    }
                } else if (name.equals("channel")) {
                    String url = null;
                    String categoryId = null;
                    channelLoop: while (xml.getEventType() != 1) {
                        if (xml.getEventType() == 2) {
                            String tag = xml.getName();
                            int hashCode = tag.hashCode();
                            // The hash checks only route the tag; each branch still confirms the
                            // name with equals.
                            if (hashCode != -1194425296) {
                                if (hashCode != 110371416) {
                                    if (hashCode == 1537780732 && tag.equals("category_id") && xml.next() == 4) {
                                        categoryId = xml.getText();
                                    }
                                } else if (tag.equals("title") && xml.next() == 4) {
                                    text = xml.getText();
                                }
                            } else if (tag.equals("stream_url") && xml.next() == 4) {
                                url = xml.getText();
                            }
                        } else if (xml.getEventType() == 3 && xml.getName().equals("channel")) {
                            if (text != null && url != null) {
                                Iterable<String> prefixes = (Iterable) XmlPlaylistParser.STREAM_PREFIXES;
                                // An empty prefix list, or a URL that matches no prefix, leaves
                                // the loop and skips the channel.
                                if (prefixes instanceof Collection && ((Collection) prefixes).isEmpty()) {
                                    break;
                                }
                                Iterator<String> iterator = prefixes.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break channelLoop;
                                    }
                                } while (!StringExt.startsWith(url, iterator.next(), false));
                                attributes.clear();
                                attributes.put(M3uTag.NAME, text);
                                // GROUP_TITLE is added only when the id names a known category;
                                // otherwise the map carries NAME alone.
                                if (categoryId != null && categories.get(categoryId) != null) {
                                    attributes.put(M3uTag.GROUP_TITLE, categories.get(categoryId));
                                }
                                kotlin.jvm.functions.Function2 callback = callbacks.onValueChanged;
                                if (callback != null) {
                                    callback.invoke(attributes, url);
                                }
                            }
                            break;
                        }
                        parser.next();
                    }
                }
            }
            parser.next();
        }
    }
}
