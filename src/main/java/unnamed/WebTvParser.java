/*
 * Reads a document of webtv elements and reports each one as a channel through
 * callbackSet.onValueChanged. The constructor does the whole parse at once. Any exception from
 * parseChannels goes to ErrorReporter instead of propagating, and the reader is closed in every
 * case.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.LinkedHashMap;

import javax.xml.stream.XMLStreamException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class WebTvParser {
    public WebTvParser(BufferedReader bufferedReader, CallbackSet callbackSet) throws XMLStreamException, XmlPullParserException {
        ReaderXmlParser xmlReader = new ReaderXmlParser(bufferedReader, true);
        try {
            WebTvParser.parseChannels(xmlReader, callbackSet);
        } catch (Exception exceptionE) {
            ErrorReporter.reportException(exceptionE);
        }
        finally {
            xmlReader.close();
        }
    }

    public static void parseChannels(ReaderXmlParser parser, CallbackSet callbackSet) throws IOException, XmlPullParserException {
        XmlPullParser p = parser.delegate;
        LinkedHashMap values = new LinkedHashMap<String, String>();
        // Event types 1 and 2 are the XmlPullParser constants END_DOCUMENT and START_TAG.
        while (p.getEventType() != 1) {
            if (p.getEventType() == 2 && p.getName().equals("webtv")) {
                String name = p.getAttributeValue(null, "title");
                String logo = p.getAttributeValue(null, "iconsrc");
                String url = p.getAttributeValue(null, "url");
                // One map is reused and cleared for each element, so a callback that keeps it sees
                // it overwritten by the next channel.
                values.clear();
                if (logo != null) {
                    values.put(M3uTag.TVG_LOGO, logo);
                }
                // Elements missing title or url are skipped, while iconsrc is optional.
                if (name != null && url != null) {
                    values.put(M3uTag.NAME, name);
                    kotlin.jvm.functions.Function2 function22 = callbackSet.onValueChanged;
                    if (function22 != null) {
                        function22.invoke(values, url);
                    }
                }
            }
            parser.next();
        }
    }
}
