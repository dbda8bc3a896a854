/*
 * Walks the XML reply with a namespace-aware pull parser, matching tags by local name in lower
 * case, and builds one (path, metadata) pair per response element. Each propstat block gathers
 * collection, length and modification values, which are merged into its response only when the
 * block's status carries a 200 code. At the response's end its href, cleaned by normalizePath,
 * gives the path and file name.
 */
package unnamed;

import android.util.Xml;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URLDecoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Pair;

import org.xmlpull.v1.XmlPullParser;

/** Reads a WebDAV PROPFIND multistatus reply into (path, metadata) pairs. */
public final class PropfindParser {
    /**
     * Results stop at 300000 entries; any Throwable, checked parser exceptions included, is
     * rethrown unchanged through sneakyThrow.
     */
    public static ArrayList<Pair<String, ResourceMetadata>> parsePropfindResponses(Reader reader) throws IOException {
        try {
            ArrayList<Pair<String, ResourceMetadata>> list = new ArrayList<>();
            DateFormat dateFormat = new SimpleDateFormat("", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
            TimeZoneConfig.INSTANCE.getClass();
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(reader);
            try {
                BooleanHolder isCollection = new BooleanHolder();
                int eventType = parser.getEventType();
                // statusOk, collectionProp, contentLength and lastModified describe the current
                // propstat; resultLength and resultModified hold the merged values of the current
                // response, with -1 and 0 meaning unknown.
                boolean statusOk = true;
                boolean collectionProp = false;
                boolean inPropstat = false;
                String href = null;
                long contentLength = -1L;
                long lastModified = 0L;
                long resultLength = -1L;
                long resultModified = 0L;
                // The event codes are the XmlPullParser constants: 1 END_DOCUMENT, 2 START_TAG, 3
                // END_TAG.
                while (eventType != 1) {
                    if (eventType == 2) {
                        String name = parser.getName();
                        // Strips any prefix before ':', so D:propstat and propstat reach the same
                        // case.
                        String tag = StringUtils.substringAfterChar(':', name, name).toLowerCase(Locale.ROOT);
                        switch (tag) {
                            case "collection":
                                if (inPropstat) {
                                    collectionProp = true;
                                }
                                break;
                            case "getcontentlength":
                                if (inPropstat) {
                                    // A missing or non-numeric length becomes -1, which the merge
                                    // below treats as unknown.
                                    Long parsed = kotlin.text.StringsKt.toLongOrNull(StringUtils.trimWhitespace(parser.nextText()).toString());
                                    contentLength = parsed != null ? parsed : -1L;
                                }
                                break;
                            // Each propstat starts clean, so a failed block's values cannot leak
                            // into the next one.
                            case "propstat":
                                lastModified = 0L;
                                statusOk = true;
                                collectionProp = false;
                                inPropstat = true;
                                contentLength = -1L;
                                break;
                            case "getlastmodified":
                                if (inPropstat) {
                                    try {
                                        Date date = dateFormat.parse(StringUtils.trimWhitespace(parser.nextText()).toString());
                                        lastModified = date != null ? date.getTime() : 0L;
                                    } catch (Exception e) {
                                        // An unparseable date gives 0, which the merge treats as
                                        // no time.
                                        lastModified = 0L;
                                    }
                                }
                                break;
                            case "status":
                                if (inPropstat) {
                                    // Matched on the text " 200": "HTTP/1.1 200 OK" counts, while
                                    // "HTTP/1.1 404 Not Found" does not.
                                    statusOk = StringUtils.containsText(parser.nextText(), " 200", false);
                                }
                                break;
                            case "response":
                                isCollection.value = false;
                                resultModified = 0L;
                                href = null;
                                resultLength = -1L;
                                break;
                            case "href":
                                // Only the href directly under response names the resource; an
                                // href inside a propstat is ignored.
                                if (!inPropstat) {
                                    href = parser.nextText();
                                }
                                break;
                            default:
                                break;
                        }
                    } else if (eventType == 3) {
                        String name = parser.getName();
                        String tag = StringUtils.substringAfterChar(':', name, name).toLowerCase(Locale.ROOT);
                        if (tag.equals("propstat")) {
                            // With several successful propstats, later known values override
                            // earlier ones, and the collection flag stays set once set.
                            if (statusOk) {
                                if (collectionProp) {
                                    isCollection.value = true;
                                }
                                if (contentLength >= 0L) {
                                    resultLength = contentLength;
                                }
                                if (lastModified > 0L) {
                                    resultModified = lastModified;
                                }
                            }
                            inPropstat = false;
                        } else if (tag.equals("response") && href != null) {
                            // A directory is any resource that a successful propstat marked as a
                            // collection or whose href ends with '/'.
                            boolean isDirectory = isCollection.value
                                    || StringAffixes.endsWithText(StringUtils.trimWhitespace(href).toString(), "/", false);
                            String path = normalizePath(href);
                            String fileName = StringUtils.substringAfterLastChar('/', path, path);
                            // An entry whose name is empty is dropped unless its path is empty
                            // too: href "/" normalises to "" and is kept as the root.
                            if (fileName.length() > 0 || path.length() == 0) {
                                ResourceMetadata metadata = new ResourceMetadata(fileName, isDirectory, isDirectory ? -1L : resultLength, resultModified);
                                list.add(new Pair(path, metadata));
                            }
                            if (list.size() >= 300000) {
                                // This break leaves the while loop, not the switch, so parsing
                                // ends after 300000 entries.
                                break;
                            }
                        }
                    }
                    eventType = parser.next();
                }
            } finally {
                // Only an XmlStreamPullParser has its reader closed here; other parsers leave the
                // reader open.
                if (parser instanceof XmlStreamPullParser) {
                    ((XmlStreamPullParser) parser).reader.close();
                }
            }
            return list;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String normalizePath(String path) {
        try {
            String rawPath = new URI(StringUtils.trimWhitespace(path).toString()).getRawPath();
            if (rawPath != null) {
                path = rawPath;
            }
        } catch (Exception e) {
            String trimmed = StringUtils.trimWhitespace(path).toString();
            if (StringUtils.containsText(trimmed, "://", false)) {
                trimmed = StringConcatKt.concat("/", StringUtils.substringAfterChar('/', StringUtils.substringAfterText(trimmed, "://", trimmed), ""));
            }
            path = trimmed;
        }
        try {
            // If decoding fails, the undecoded path is kept.
            path = URLDecoder.decode(StringAffixes.replaceText(path, "+", "", false), "UTF-8");
        } catch (Exception e) {
        }
        return StringUtils.trimEndChar(path, '/');
    }

    // Rethrows checked exceptions (such as XmlPullParserException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a Throwable of any type be thrown from a method that declares
        // none.
        throw (T) thrown;
    }
}
